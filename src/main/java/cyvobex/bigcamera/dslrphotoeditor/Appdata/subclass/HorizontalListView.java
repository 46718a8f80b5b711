/*
 * An AdapterView that creates one child for every adapter item at once, passing no convertView,
 * and places them left to right, shifted left by scrollOffset. Any change reported by the adapter
 * rebuilds all children. onMeasure sums the child widths and onLayout clamps the offset and
 * positions the children. Touch handling turns drags into offset changes and taps into
 * performItemClick.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.subclass;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that lays all its adapter's items out in one row. A horizontal drag scrolls the row, a
 * tap on an item is reported to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
    public ListAdapter adapter;
    /**
     * Pixels the row is shifted left; it is clamped in onLayout, not where it changes.
     */
    public int scrollOffset;
    public float downX, lastX;
    public boolean dragging;

    /**
     * Registered with the adapter in setAdapter; both a change and an invalidation rebuild every
     * child.
     */
    public DataSetObserver observer = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            fill();
        }

        @Override
        public void onInvalidated()
        {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter()
    {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter)
    {
        // The old adapter is detached first, so its later changes no longer rebuild this row.
        if (adapter != null)
            adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null)
            adapter.registerDataSetObserver(observer);
        scrollOffset = 0;
        fill();
    }

    /**
     * Replaces the children with one view per adapter item.
     */
    public void fill()
    {
        // The InLayout variants do not request a layout on each call; the single requestLayout
        // below does that once.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null)
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView()
    {
        return null;
    }

    @Override
    public void setSelection(int position)
    {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int rowWidth = 0, rowHeight = 0;
        // Each child is measured with unlimited width so it takes its natural width, while its
        // height follows this view's own spec.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, unspecified, heightMeasureSpec);
            rowWidth += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // resolveSize fits the sum to the parent's limit: five 200 px children under an AT_MOST
        // 600 spec measure 600.
        setMeasuredDimension(resolveSize(rowWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int rowWidth = 0;
        for (int i = 0; i < getChildCount(); i++)
            rowWidth += getChildAt(i).getMeasuredWidth();
        // The offset stays between the row's start and its end at the right edge.
        int maxOffset = Math.max(0, rowWidth + getPaddingLeft() + getPaddingRight() - (r - l));
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset));
        int x = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * All touches go to the row itself, so items need not handle taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag starts only once the finger has moved past the system touch slop from the
                // down point, so small jitter stays a tap; once set, dragging stays on for the
                // rest of the gesture.
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    dragging = true;
                if (dragging) {
                    // Moving the finger left raises the offset: lastX 300 and x 260 add 40,
                    // shifting the row 40 px left once layout runs.
                    scrollOffset += (int) (lastX - event.getX());
                    lastX = event.getX();
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // Child bounds already include the scroll shift, so the up point is
                        // compared in this view's coordinates; a tap in the padding or past the
                        // last child hits nothing.
                        if (event.getX() >= child.getLeft() && event.getX() < child.getRight()
                                && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                            // The child index equals the adapter position because fill adds one
                            // child per item, in order.
                            performItemClick(child, i, adapter.getItemId(i));
                            break;
                        }
                    }
                }
                break;
        }
        return true;
    }
}
