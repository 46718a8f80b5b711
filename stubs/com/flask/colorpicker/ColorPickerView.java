// Stands in for com.flask.colorpicker.ColorPickerView of the colour picker library (not served here).
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Colour wheel: a disc of colour cells in density rings, hue around the disc and saturation
 * outward. A touch picks the nearest cell; a valid hex colour typed into the edit box is picked
 * as it is. Each pick is told to the listeners and shown in the edit box.
 */
public class ColorPickerView extends View {

    /**
     * Only CIRCLE exists here, unlike the library, which also offers FLOWER. In this stub the
     * chosen type is stored but never read when drawing.
     */
    public enum WHEEL_TYPE { CIRCLE }

    /** Selection listeners, each called on every pick. */
    public ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();
    public WHEEL_TYPE wheelType = WHEEL_TYPE.CIRCLE;
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public EditText colorEdit;
    public int colorEditTextColor = Color.BLACK;

    public float[] cellX = new float[0], cellY = new float[0];
    public int[] cellColor = new int[0];
    public float cellRadius;
    public int selectedCell = -1;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        buildCells();
        invalidate();
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null)
            colorEdit.setTextColor(color);
    }

    /** Shows the picked colour in the box and picks what valid hex colour is typed there. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setTextColor(colorEditTextColor);
        showHex();
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                Integer color = parseHex(s);
                if (color != null && color != selectedColor) {
                    selectedCell = -1;
                    select(color);
                }
            }
        });
    }

    public void select(int color) {
        selectedColor = color;
        showHex();
        invalidate();
        for (OnColorSelectedListener listener : listeners)
            listener.onColorSelected(color);
    }

    public void showHex() {
        if (colorEdit != null) {
            Integer shown = parseHex(colorEdit.getText());
            if (shown == null || shown != selectedColor)
                colorEdit.setText(String.format("#%08X", selectedColor));
        }
    }

    public static Integer parseHex(CharSequence text) {
        String s = text.toString().trim();
        try {
            return Color.parseColor(s.startsWith("#") ? s : "#" + s);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Lays out the cells: ring k of density has 6k cells (the centre one), saturation k/(density-1). */
    public void buildCells() {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        int count = 1 + 3 * density * (density - 1);
        cellX = new float[count];
        cellY = new float[count];
        cellColor = new int[count];
        cellRadius = radius / (2 * density - 1);
        int n = 0;
        for (int k = 0; k < density; k++) {
            int cells = Math.max(1, 6 * k);
            float ring = 2 * cellRadius * k;
            for (int i = 0; i < cells; i++) {
                double angle = 2 * Math.PI * i / cells;
                cellX[n] = getWidth() / 2f + (float) (ring * Math.cos(angle));
                cellY[n] = getHeight() / 2f + (float) (ring * Math.sin(angle));
                cellColor[n] = Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), k / (float) Math.max(1, density - 1), 1f});
                n++;
            }
        }
        selectedCell = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        buildCells();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < cellColor.length; i++) {
            paint.setColor(cellColor[i]);
            canvas.drawCircle(cellX[i], cellY[i], cellRadius * 0.9f, paint);
        }
        if (selectedCell >= 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(cellX[selectedCell], cellY[selectedCell], cellRadius, paint);
        }
    }

    /** Down, move and up each pick the cell nearest the touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP)
            return super.onTouchEvent(event);
        int nearest = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < cellColor.length; i++) {
            float dx = cellX[i] - event.getX(), dy = cellY[i] - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = i;
            }
        }
        if (nearest >= 0) {
            selectedCell = nearest;
            select(cellColor[nearest]);
        }
        return true;
    }
}
