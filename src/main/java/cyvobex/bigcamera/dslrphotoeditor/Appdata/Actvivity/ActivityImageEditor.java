/*
 * Shows the bitmap from EditorData.editBitmap and lets the user change the background, apply
 * color-matrix effects, mirror the image, add picture stickers and build text stickers, then saves
 * the composed frame as a JPEG. onCreate looks up the views and routes every toolbar button,
 * effect thumbnail, the main frame and the save button to the activity's single onClick, which
 * dispatches on the view id. TextDailog, an inner dialog, stores its views in the activity's
 * fields, renders the styled text and crops it, and adds the result to mainFrame as a StickerView.
 * activeSticker holds the one sticker in edit mode, and most actions deselect it first. Saving
 * draws mainFrame into a bitmap, writes it to external storage, then opens SaveShare and shows the
 * interstitial if it has loaded.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.OkClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.TextDemo.StickerView;
import cyvobex.bigcamera.dslrphotoeditor.Appdata.subclass.HorizontalListView;
import cyvobex.bigcamera.dslrphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AlertController;
import unnamed.BackColorSelectedListener;
import unnamed.BackgroundAdapter;
import unnamed.BackgroundItem;
import unnamed.BackgroundItemClickListener;
import unnamed.ColorEffects;
import unnamed.DialogCompat;
import unnamed.EditorAdListener;
import unnamed.EditorData;
import unnamed.FontAdapter;
import unnamed.GradientFactory;
import unnamed.ImageTouchListener;
import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.StickerListener;
import unnamed.StickerOperationListener;
import unnamed.TextColorSelectedListener;
import unnamed.TextureAdapter;
import unnamed.Utils;

/**
 * Implements View.OnClickListener so one onClick handles every view that onCreate registers. Many
 * public fields are written by the inner TextDailog instead of by the activity itself, so they
 * stay null until a text dialog has been shown.
 */
public class ActivityImageEditor extends AppCompatActivity implements View.OnClickListener
{
    public HorizontalListView bgList;
    public LinearLayout bgButton, flipButton, textButton, stickerButton;
    public LinearLayout effectButton;
    public LinearLayout effectsLayout;
    public HorizontalListView stickerList;
    public HorizontalScrollView effectScroll;
    public ArrayList<BackgroundItem> bgDrawables;
    public StickerAdapter stickerAdapter;
    public ArrayList<Integer> stickerIds;
    /**
     * True while the image is not mirrored. The flip case reads it to pick the next rotation and
     * then toggles it, so it must change together with finalImage's rotationY.
     */
    public boolean flipped = true;
    public FrameLayout textFrame;
    public FrameLayout mainFrame;
    public Bitmap stickerBitmap;
    /**
     * textWidth and textHeight are read from the text preview each time the gradient button is
     * pressed, and they size that gradient.
     */
    public int textWidth;
    public int textHeight;
    /**
     * Replaced with a new dialog on each press of the text button, so it always refers to the most
     * recently opened text dialog.
     */
    public TextDailog textDialog;
    public ImageView saveButton;
    /**
     * At most one sticker is in edit mode at a time. The dialog's close case sets the new sticker
     * here after taking the previous one out of edit mode, and deselectSticker clears edit mode
     * through this reference.
     */
    public StickerView activeSticker;
    /**
     * Each text sticker is appended here at the moment it is added to mainFrame.
     */
    public ArrayList<View> stickerViews;
    public InterstitialAd interstitialAd;
    /**
     * Holds the last random gradient the gradient button built. It is assigned to the preview
     * paint right after it is created.
     */
    public Shader textShader;

    public ImageView backgroundImage;
    public ImageView finalImage;

    public ImageView effect1View, effect2View, effect4View, effect5View,
            effect6View, effect7View, effect9View, effect10View, effect11View,
            effect12View, effect14View, effect15View, effect16View, effect17View,
            effect18View, effect19View, effect20View, effect21View, effect22View,
            noneView;
    /**
     * Set to the text confirmed with the done button. The gradient handler puts this text back
     * into the preview every time it builds a new gradient.
     */
    public String overlayText;
    public TextView closeLabel,doneButton,textPreview;
    public LinearLayout settingsLayer,editLayer;

    public Random random;
    public GradientFactory gradientFactory;
    /**
     * Starting color for both color pickers, for the text color and for the back color.
     */
    public int textColor = Color.WHITE;
    public ImageView closeButton,gradientButton,textBackColorButton,colorPickButton;
    public SeekBar opacitySeekBar;
    public ArrayList<String> textureFiles;
    public HorizontalListView textureList;
    public RadioGroup maskGroup;
    public SeekBar sizeSeekBar;
    /**
     * Starts at 30 to match the size seek bar's initial progress. That initial progress is set
     * before the listener is attached, so the listener does not run for it and does not write this
     * field.
     */
    public int textSize=30;
    /**
     * Built in the same order as the spinner's if-chain, so position i in this list and branch i
     * of the chain name the same font asset.
     */
    public ArrayList<Typeface> alltypefaces;
    public Spinner fstylespin;
    public FontAdapter adapter;
    public Integer colorselect;
    public EditText editText;
    public ImageView editTextImage;
    public TextureAdapter textureAdapter;
    /**
     * Creates the sticker list and the random source before onCreate runs, because the gradient
     * handler and the sticker code rely on them being non-null.
     */
    public ActivityImageEditor()
    {
        stickerViews = new ArrayList<>();
        random = new Random();
    }

    //stick view edit as Contrl
    public StickerListener stickerListener = new StickerListener()
    {
        // Takes the current sticker out of edit mode. The bg, effect, sticker, flip, text and save
        // cases and taps on the main frame all call this before they act.
        @Override
        public void deselectSticker()
        {
            // No sticker exists until the first text sticker is added, so a null activeSticker
            // makes this call do nothing.
            if (activeSticker != null)
                activeSticker.setInEdit(false);
        }
    };

    /**
     * setContentView must come before every findViewById below. Otherwise the lookups return null
     * and the listener setup throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);
        // Hides the status bar so the editor fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The ad starts loading here so it has time to load before a save. The save case shows it
        // only if isLoaded() is true by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new EditorAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        //inialize view
        backgroundImage = (ImageView)findViewById(R.id.background_img);
        finalImage = (ImageView)findViewById(R.id.final_image);
        // Reads the bitmap from the shared static EditorData, so that field must be set before
        // this activity starts.
        finalImage.setImageBitmap(EditorData.editBitmap);
        finalImage.setOnTouchListener(new ImageTouchListener());
        mainFrame = (FrameLayout)findViewById(R.id.main_frm);
        // A tap on the frame's empty area reaches onClick as main_frm, which only deselects the
        // active sticker.
        mainFrame.setOnClickListener(this);

        //inialize view
        bgButton = (LinearLayout)findViewById(R.id.bg_btn);
        bgButton.setOnClickListener(this);
        effectButton = (LinearLayout)findViewById(R.id.effect_btn);
        effectButton.setOnClickListener(this);
        flipButton = (LinearLayout)findViewById(R.id.flip_btn);
        flipButton.setOnClickListener(this);
        textButton = (LinearLayout)findViewById(R.id.text_btn);
        textButton.setOnClickListener(this);
        stickerButton = (LinearLayout)findViewById(R.id.sticker_btn);
        stickerButton.setOnClickListener(this);
        bgList = (HorizontalListView)findViewById(R.id.bg_list);
        stickerList = (HorizontalListView)findViewById(R.id.hl_stickerlist);
        effectsLayout = (LinearLayout)findViewById(R.id.lin_effects);
        effectScroll = (HorizontalScrollView)findViewById(R.id.horizontalscroll);

        //inialize filter view
        effect1View = (ImageView)findViewById(R.id.ef1);
        // The ef numbers skip 3, 8 and 13. Each view found here is matched by a case of the same
        // id in onClick.
        effect2View = (ImageView)findViewById(R.id.ef2);
        effect4View = (ImageView)findViewById(R.id.ef4);
        effect5View = (ImageView)findViewById(R.id.ef5);
        effect6View = (ImageView)findViewById(R.id.ef6);
        effect7View = (ImageView)findViewById(R.id.ef7);
        effect9View = (ImageView)findViewById(R.id.ef9);
        effect10View = (ImageView)findViewById(R.id.ef10);
        effect11View = (ImageView)findViewById(R.id.ef11);
        effect12View = (ImageView)findViewById(R.id.ef12);
        effect14View = (ImageView)findViewById(R.id.ef14);
        effect15View = (ImageView)findViewById(R.id.ef15);
        effect16View = (ImageView)findViewById(R.id.ef16);
        effect17View = (ImageView)findViewById(R.id.ef17);
        effect18View = (ImageView)findViewById(R.id.ef18);
        effect19View = (ImageView)findViewById(R.id.ef19);
        effect20View = (ImageView)findViewById(R.id.ef20);
        effect21View = (ImageView)findViewById(R.id.ef21);
        effect22View = (ImageView)findViewById(R.id.ef22);
        noneView = (ImageView)findViewById(R.id.none);

        //filter click effect
        effect1View.setOnClickListener(this);
        // All twenty thumbnails share this activity's onClick, which tells them apart only by view
        // id.
        effect2View.setOnClickListener(this);
        effect4View.setOnClickListener(this);
        effect5View.setOnClickListener(this);
        effect6View.setOnClickListener(this);
        effect7View.setOnClickListener(this);
        effect9View.setOnClickListener(this);
        effect10View.setOnClickListener(this);
        effect11View.setOnClickListener(this);
        effect12View.setOnClickListener(this);
        effect14View.setOnClickListener(this);
        effect15View.setOnClickListener(this);
        effect16View.setOnClickListener(this);
        effect17View.setOnClickListener(this);
        effect18View.setOnClickListener(this);
        effect19View.setOnClickListener(this);
        effect20View.setOnClickListener(this);
        effect21View.setOnClickListener(this);
        effect22View.setOnClickListener(this);
        noneView.setOnClickListener(this);

        //filter previews on the effect thumbnails
        Utils.applyColorMatrix(new float[]{
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0.213f, 0.715f, 0.072f, 0, 0,
                0, 0, 0, 1, 0}, effect1View);
        // The thumbnails get the same effect calls as the case with the matching id in onClick, so
        // each thumbnail previews its effect. An effect changed here has to be changed there as
        // well.
        ColorEffects.applyEffect2(effect2View);
        ColorEffects.applyEffect4(effect4View);
        ColorEffects.applyEffect5(effect5View);
        // Read as a color matrix, red, green and blue are doubled and alpha is halved. For
        // example, (100, 50, 20, 255) becomes (200, 100, 40, 127.5) before clamping.
        Utils.applyColorMatrix(new float[]{
                2.f, 0, 0, 0, 0,
                0, 2.f, 0, 0, 0,
                0, 0, 2.f, 0, 0,
                0, 0, 0, 0.5f, 0}, effect6View);
        // Doubles red, green and blue like effect 6 but keeps the alpha scale at 1, so it
        // brightens without fading.
        Utils.applyColorMatrix(new float[]{
                2.f, 0, 0, 0, 0,
                0, 2.f, 0, 0, 0,
                0, 0, 2.f, 0, 0,
                0, 0, 0, 1, 0,
                -0.1f, -0.1f, -0.1f, 0, 1}, effect7View);
        // Subtracts 60 from red and green and 90 from blue. For example, a gray pixel (200, 200,
        // 200) becomes (140, 140, 110), darker with a yellow shift.
        Utils.applyColorMatrix(new float[]{
                1.f, 0, 0, 0, -60,
                0, 1.f, 0, 0, -60,
                0, 0, 1.f, 0, -90,
                0, 0, 0, 1.f, 0}, effect9View);
        // Uses the same channel offsets as effect 9, but alpha becomes 0.213R + 0.715G + 0.072B +
        // 255. For non-negative channels that is at least 255, so it clamps to fully opaque.
        Utils.applyColorMatrix(new float[]{
                1.f, 0, 0, 0, -60,
                0, 1.f, 0, 0, -60,
                0, 0, 1.f, 0, -90,
                0.213f, 0.715f, 0.072f, 0.f, 255.f}, effect10View);
        // The alpha row subtracts the weighted luminance from 255, and the weights sum to 1.0. A
        // white pixel therefore gets alpha 255 - 255 = 0 and turns transparent, while a black
        // pixel keeps 255.
        Utils.applyColorMatrix(new float[]{
                1.f, 0, 0, 0, -60,
                0, 1.f, 0, 0, -60,
                0, 0, 1.f, 0, -90,
                -0.213f, -0.715f, -0.072f, 0.f, 255.f}, effect11View);
        // Leaves red and green alone and adds 90 to blue, for example (100, 100, 100) becomes
        // (100, 100, 190). Alpha uses the same opaque luminance row as effect 10.
        Utils.applyColorMatrix(new float[]{
                1.f, 0, 0, 0, 0,
                0, 1.f, 0, 0, 0,
                0, 0, 1.f, 0, 90,
                0.213f, 0.715f, 0.072f, 0.f, 255.f}, effect12View);
        // Effects 14 to 22 scale each channel on its own along the diagonal. Here red is
        // multiplied by 1.375, so a red value of 100 becomes 137.5, and alpha is multiplied by
        // 1.6796875.
        Utils.applyColorMatrix(new float[]{
                1.375f, 0, 0, 0, 0,
                0, 1.390625f, 0, 0, 0,
                0, 0, 1.1640625f, 0, 0,
                0, 0, 0, 1.6796875f, 0}, effect14View);
        Utils.applyColorMatrix(new float[]{
                1.5234375f, 0, 0, 0, 0,
                0, 1.203125f, 0, 0, 0,
                0, 0, 1.015625f, 0, 0,
                0, 0, 0, 1.28125f, 0}, effect15View);
        Utils.applyColorMatrix(new float[]{
                1.0390625f, 0, 0, 0, 0,
                0, 1.3671875f, 0, 0, 0,
                0, 0, 1.5f, 0, 0,
                0, 0, 0, 1.4921875f, 0}, effect16View);
        Utils.applyColorMatrix(new float[]{
                1.5625f, 0, 0, 0, 0,
                0, 1.565625f, 0, 0, 0,
                0, 0, 1.f, 0, 0,
                0, 0, 0, 1.5234375f, 0}, effect17View);
        Utils.applyColorMatrix(new float[]{
                0.9609375f, 0, 0, 0, 0,
                0, 1.6171875f, 0, 0, 0,
                0, 0, 1.40625f, 0, 0,
                0, 0, 0, 0.8046875f, 0}, effect18View);
        Utils.applyColorMatrix(new float[]{
                0.7109375f, 0, 0, 0, 0,
                0, 1.34375f, 0, 0, 0,
                0, 0, 1.35625f, 0, 0,
                0, 0, 0, 1.9921875f, 0}, effect19View);
        Utils.applyColorMatrix(new float[]{
                1.0703125f, 0, 0, 0, 0,
                0, 1.25f, 0, 0, 0,
                0, 0, 1.140625f, 0, 0,
                0, 0, 0, 1.4140625f, 0}, effect20View);
        // Effects 21 and 22 share the same red, green and blue gains and differ only in the alpha
        // scale: 0.7265625 here and 1.8671875 in effect 22.
        Utils.applyColorMatrix(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 0.7265625f, 0}, effect21View);
        Utils.applyColorMatrix(new float[]{
                1.1953125f, 0, 0, 0, 0,
                0, 0.671875f, 0, 0, 0,
                0, 0, 0.3984375f, 0, 0,
                0, 0, 0, 1.8671875f, 0}, effect22View);
        // Starts the main image with the identity matrix, where each channel maps to itself, for
        // example R' = 1·R. This matches what the none case applies later.
        finalImage.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        }));

        // Save is the last listener set up, and pressing it runs the capture-and-write path in
        // onClick.
        saveButton = (ImageView)findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);
    }

    /**
     * An inner class, so its handlers read and write the activity's fields directly. Opening a new
     * dialog reassigns editText, textPreview and the other shared views.
     */
    public class TextDailog extends Dialog implements android.view.View.OnClickListener
    {
        public Activity activityobj;

        /**
         * Keeps the activity so spinner and toast code can use it as their Context.
         */
        public TextDailog(Activity a)
        {
            super(a);
            activityobj = a;
        }

        /**
         * Runs on the first show(). None of the dialog's view fields are set before show() has
         * been called.
         */
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Android requires this call before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A static AppCompat switch that lets vector drawables load from resources. It affects
            // the whole process, not just this dialog.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.textcustom_dailog);
            // Assigned to the activity's editText field, which the done case reads and clears.
            editText= findViewById(R.id.ET_text);

            editLayer = findViewById(R.id.ll_Editlayer);
            doneButton = (TextView)findViewById(R.id.ed_done);
            // Routes the done, close, color and edit buttons to the dialog's own onClick through
            // method references.
            doneButton.setOnClickListener(this::onClick);

            textPreview = (TextView)findViewById(R.id.TV_Text);
            closeLabel = (TextView)findViewById(R.id.dailog_close);
            colorPickButton = (ImageView)findViewById(R.id.colorpic);
            textBackColorButton = (ImageView)findViewById(R.id.text_back_color);
            closeLabel.setOnClickListener(this::onClick);
            colorPickButton.setOnClickListener(this::onClick);
            textBackColorButton.setOnClickListener(this::onClick);

            editTextImage = (ImageView)findViewById(R.id.edittxt);
            editTextImage.setOnClickListener(this::onClick);
            gradientButton = (ImageView)findViewById(R.id.btn);
            maskGroup = (RadioGroup)findViewById(R.id.rg);
            textFrame = (FrameLayout)findViewById(R.id.FLText);
            settingsLayer = (LinearLayout)findViewById(R.id.setdata);
            closeButton = (ImageView)findViewById(R.id.imageView1);
            opacitySeekBar = (SeekBar)findViewById(R.id.opacity1);
            textureList = (HorizontalListView)findViewById(R.id.hlvTexture);
            // The close label starts visible. The edit and done cases hide and show it along with
            // the edit and settings layers.
            closeLabel.setVisibility(View.VISIBLE);
            textureFiles = new ArrayList();
            textureFiles.clear();
            AssetManager assetManager = getResources().getAssets();
            try {
                // list() returns names relative to the folder, so each one is prefixed with the
                // folder path before open() uses it. If an IOException occurs, the list stays
                // empty or partly filled and the adapter shows whatever was added.
                String[] filelist = assetManager.list("textture");
                if (filelist != null) {
                    for (int i = 0; i < filelist.length; i++) {
                        textureFiles.add("textture/" + filelist[i]);
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
            // The adapter gets the same list, so a click at position i refers to
            // textureFiles.get(i).
            textureAdapter = new TextureAdapter(textureFiles,ActivityImageEditor.this);
            textureList.setAdapter(textureAdapter);
            textureList.setVisibility(View.VISIBLE);
            textureList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long j)
                {
                    // Position 0 removes any shader instead of loading textureFiles.get(0).
                    if (i == 0) {
                        textPreview.getPaint().setShader(null);
                        // Sets the same string again so the preview redraws without the shader.
                        textPreview.setText(textPreview.getText().toString());
                        return;
                    }
                    AssetManager assetManager = getAssets();
                    try {
                        InputStream textureStream = assetManager.open(textureFiles.get(i));
                        Bitmap texture = BitmapFactory.decodeStream(textureStream);
                        textureStream.close();
                        // REPEAT on both axes tiles the texture across the whole preview, however
                        // large the text is.
                        BitmapShader bitmapShader = new BitmapShader(texture,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
                        // Switches the preview to a software layer before the shader goes on its
                        // paint, the same order the gradient handler uses.
                        outer().textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
                        outer().textPreview.getPaint().setShader(bitmapShader);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The order of these calls sets the spinner's positions. Inserting or reordering a
            // font here also requires the same change in the onItemSelected chain.
            alltypefaces = new ArrayList();
            //get font from Asses
            Utils.addTypeface(ActivityImageEditor.this, "font/f3.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f4.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f5.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f6.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f16.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f18.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f19.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f20.otf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f24.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f26.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f28.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f29.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f30.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f31.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f32.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f33.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f34.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f35.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f36.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f37.ttf", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f38.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f39.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f40.TTF", alltypefaces);
            Utils.addTypeface(ActivityImageEditor.this, "font/f41.ttf", alltypefaces);

            fstylespin = (Spinner)findViewById(R.id.spinnerFont);
            // The adapter shows alltypefaces, while the selection handler below loads a fresh
            // Typeface from the asset path for the chosen position.
            adapter =  new FontAdapter(activityobj,alltypefaces,"Font");
            fstylespin.setAdapter(adapter);
            fstylespin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    // Each branch loads the asset added at the same index above. For example, i =
                    // 7 loads f20.otf, the eighth addTypeface call. A position above 23 leaves the
                    // typeface unchanged.
                    if (i == 0) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f3.TTF"));
                    } else if (i == 1) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f4.TTF"));
                    } else if (i == 2) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f5.ttf"));
                    } else if (i == 3) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f6.ttf"));
                    } else if (i == 4) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f16.ttf"));
                    } else if (i == 5) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f18.TTF"));
                    } else if (i == 6) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f19.TTF"));
                    } else if (i == 7) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f20.otf"));
                    } else if (i == 8) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f24.TTF"));
                    } else if (i == 9) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f26.TTF"));
                    } else if (i == 10) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f28.TTF"));
                    } else if (i == 11) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f29.TTF"));
                    } else if (i == 12) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f30.ttf"));
                    } else if (i == 13) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f31.TTF"));
                    } else if (i == 14) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f32.ttf"));
                    } else if (i == 15) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f33.ttf"));
                    } else if (i == 16) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f34.TTF"));
                    } else if (i == 17) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f35.ttf"));
                    } else if (i == 18) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f36.TTF"));
                    } else if (i == 19) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f37.ttf"));
                    } else if (i == 20) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f38.TTF"));
                    } else if (i == 21) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f39.TTF"));
                    } else if (i == 22) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f40.TTF"));
                    } else if (i == 23) {
                        outer().textPreview.setTypeface(Typeface.createFromAsset(activityobj.getAssets(), "font/f41.ttf"));
                    }
                }

                // With nothing selected, the preview keeps its current typeface.
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            sizeSeekBar = (SeekBar)findViewById(R.id.size);
            // The range is 0 to 70. setTextSize(float) takes scaled pixels, so a progress of 30
            // shows 30sp text.
            sizeSeekBar.setMax(70);
            sizeSeekBar.setProgress(30);
            sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0 gives zero-size text, which shrinks the preview. The gradient
                    // handler then clamps its box to at least 1 by 1.
                    textSize = progress;
                    textPreview.setTextSize(progress);
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // Builds a random gradient sized to the preview's current measured size.
            gradientButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These sizes are read at click time, so they are 0 until the preview has been
                    // laid out.
                    textWidth = textPreview.getWidth();
                    textHeight = textPreview.getHeight();
                    // Zero-size text (size 0) still gets a 1 px box, as nextInt needs a bound above 0.
                    Point textSize = new Point(Math.max(textWidth, 1), Math.max(textHeight, 1));
                    // A new factory is built on every click, so colors() and tileMode() come from
                    // the factory for this size.
                    gradientFactory = new GradientFactory(activityobj, textSize);
                    // nextInt(3) returns 0, 1 or 2, choosing a linear, a radial or a sweep
                    // gradient with equal odds.
                    switch (random.nextInt(3)) {
                        case 0:
                            // Runs diagonally from the top-left corner to the far corner of the
                            // box. For a 300 by 80 preview, that is from (0,0) to (300,80).
                            textShader = new LinearGradient(0.0f, 0.0f, gradientFactory.size.x, gradientFactory.size.y,
                                    gradientFactory.colors(), null, gradientFactory.tileMode());
                            textPreview.setText(overlayText);
                            break;
                        case 1:
                            // The center is a random point in the box. The radius is
                            // nextInt(width) + 1, which falls in 1 to width, so it is never 0,
                            // which RadialGradient rejects. For width 200 the radius is between 1
                            // and 200.
                            textShader = new RadialGradient(gradientFactory.random.nextInt(gradientFactory.size.x),
                                    gradientFactory.random.nextInt(gradientFactory.size.y),
                                    gradientFactory.random.nextInt(gradientFactory.size.x) + 1,
                                    gradientFactory.colors(), null, gradientFactory.tileMode());
                            textPreview.setText(overlayText);
                            break;
                        default:
                            // SweepGradient takes no tile mode, so only a random center and the
                            // colors are passed.
                            textShader = new SweepGradient(gradientFactory.random.nextInt(gradientFactory.size.x),
                                    gradientFactory.random.nextInt(gradientFactory.size.y),
                                    gradientFactory.colors(), null);
                            textPreview.setText(overlayText);
                            break;
                    }
                    // The shader goes on after the text is reset, so it applies to the text that
                    // overlayText holds.
                    textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    textPreview.getPaint().setShader(textShader);
                }
            });
            maskGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Normal clears the mask filter. Emboss and deboss each set their own filter,
                    // and any other checked id leaves the current filter in place.
                    if (i == R.id.rb_normal) {
                        textPreview.getPaint().setMaskFilter(null);
                    } else if (i != R.id.rb_emboss) {
                        if (i == R.id.rb_deboss) {
                            // Deboss uses light direction (0, -1, 0.5), ambient 0.8, specular 13
                            // and blur radius 7.
                            EmbossMaskFilter maskFilter = new EmbossMaskFilter(new float[]{0.0f, -1.0f, 0.5f}, 0.8f, 13.0f, 7.0f);
                            textPreview.getPaint().setMaskFilter(maskFilter);
                        }
                    } else {
                        // Emboss uses light direction (1, 5, 1), ambient 0.8, specular 8 and blur
                        // radius 7.
                        EmbossMaskFilter maskFilter2 = new EmbossMaskFilter(new float[]{1.0f, 5.0f, 1.0f}, 0.8f, 8.0f, 7.0f);
                        textPreview.getPaint().setMaskFilter(maskFilter2);
                    }
                }
            });

            // Closes the dialog without creating a sticker. The done case hides this button, so
            // after text is confirmed only the close label ends the dialog, and that path does add
            // a sticker.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextDailog.this.dismiss();
                }
            });
        }

        /**
         * Handles the dialog's own buttons by id: close builds the sticker, the two color buttons
         * open pickers, edittxt shows the editor and done applies the entered text.
         */
        @Override
        public void onClick(final View v)
        {
            switch (v.getId())
            {
                case R.id.dailog_close:
                    View view = textFrame;
                    // Renders the text frame at its current size into an ARGB_8888 bitmap, so
                    // areas with nothing drawn keep alpha 0 and the crop below can find the text.
                    Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(createBitmap));

                    //crop to the non-transparent area of the text frame
                    int minX = createBitmap.getWidth();
                    // The minimums start at the full size and the maximums at -1, so the first
                    // pixel with any alpha sets all four bounds.
                    int minY = createBitmap.getHeight();
                    int maxX = -1, maxY = -1;

                    // Reads every pixel with getPixel, which costs width times height calls. A
                    // 1080 by 600 frame means 648,000 reads.
                    for (int y = 0; y < createBitmap.getHeight(); y++) {
                        for (int x = 0; x < createBitmap.getWidth(); x++) {
                            // The shift keeps the sign, so 0xFF000000 >> 24 is -1. The & 255 turns
                            // that into the alpha 255.
                            if (((createBitmap.getPixel(x, y) >> 24) & 255) > 0) {
                                if (x < minX) {
                                    minX = x;
                                }

                                if (x > maxX) {
                                    maxX = x;
                                }

                                if (y < minY) {
                                    minY = y;
                                }

                                if (y > maxY) {
                                    maxY = y;
                                }
                            }
                        }
                    }

                    // If no pixel has alpha, minX stays at the width and maxX at -1, so the first
                    // test is true and the sticker gets a null bitmap.
                    if (maxX < minX || maxY < minY) {
                        stickerBitmap = null;
                    } else {
                        // The bounds are inclusive, so 1 is added to each side. For example,
                        // opaque x from 10 to 49 gives a width of 40.
                        stickerBitmap = Bitmap.createBitmap(createBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
                    }

                    final StickerView stickerView = new StickerView(ActivityImageEditor.this);
                    stickerView.setBitmap(stickerBitmap);
                    // The operation listener gets both this dialog and the new sticker.
                    stickerView.setOperationListener(new StickerOperationListener(this, stickerView));

                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Added after the existing children, so the new sticker draws above the image
                    // and any earlier stickers. It fills the frame.
                    mainFrame.addView(stickerView, layoutParams);
                    stickerViews.add(stickerView);

                    // The previous sticker leaves edit mode before the new one enters it, which
                    // keeps at most one sticker in edit mode.
                    if (activeSticker != null) {
                        activeSticker.setInEdit(false);
                    }

                    activeSticker = stickerView;
                    activeSticker.setInEdit(true);
                    // Dismisses only after the sticker is in mainFrame. The text frame has already
                    // been captured, so closing the dialog does not affect the bitmap.
                    this.dismiss();
                    break;

                case R.id.colorpic:
                    // Opens the picker only when the preview shows text. Otherwise a toast asks
                    // for text first.
                    if (!textPreview.getText().toString().isEmpty()) {
                        ColorPickerDialogBuilder colorPickerBuilder = new ColorPickerDialogBuilder(ActivityImageEditor.this);
                        // The picker starts at textColor and uses a circular wheel with a color
                        // density of 12.
                        colorPickerBuilder.initialColor(textColor);
                        colorPickerBuilder.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        colorPickerBuilder.colorPickerView.setDensity(12);
                        TextColorSelectedListener selectedListener = new TextColorSelectedListener(this);
                        // The live-selection listener is added straight to the picker view's
                        // listener list, so it runs while the user drags, before OK is pressed.
                        colorPickerBuilder.colorPickerView.listeners.add(selectedListener);
                        TextColorOkListener okListener = new TextColorOkListener(this);
                        DialogCompat.Builder dialogBuilder = colorPickerBuilder.builder;
                        // OkClickListener wraps the builder and this dialog's OK listener. It is
                        // stored directly in the alert params, together with the cancel listener,
                        // instead of being set through builder methods.
                        OkClickListener okClick = new OkClickListener(colorPickerBuilder, okListener);
                        AlertController.AlertParams okParams = dialogBuilder.params;
                        okParams.positiveButtonText = "ok";
                        okParams.positiveButtonListener = okClick;
                        TextColorCancelListener cancelListener = new TextColorCancelListener(this);
                        AlertController.AlertParams cancelParams = colorPickerBuilder.builder.params;
                        cancelParams.negativeButtonText = "cancel";
                        cancelParams.negativeButtonListener = cancelListener;
                        colorPickerBuilder.showColorEdit = true;
                        int primaryColor = ActivityImageEditor.this.getResources().getColor(R.color.colorPrimary);
                        // Shows the hex edit field and colors its text with the app's
                        // colorPrimary.
                        colorPickerBuilder.colorPickerView.setColorEditTextColor(primaryColor);
                        colorPickerBuilder.build().show();
                        // Returning here ends onClick, the same as a break, since no code follows
                        // the switch.
                        return;
                    } else {
                        Toast.makeText(activityobj, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    }


                // Shows the text editor and hides the close label and the settings layer until
                // done is pressed.
                case R.id.edittxt:
                    editLayer.setVisibility(View.VISIBLE);
                    closeLabel.setVisibility(View.GONE);
                    settingsLayer.setVisibility(View.GONE);
                    break;

                // Works the same way as the text color case but uses the back-color listeners, and
                // it also starts from textColor.
                case R.id.text_back_color:
                    if (!textPreview.getText().toString().isEmpty()) {
                        ColorPickerDialogBuilder colorPickerBuilder2 = new ColorPickerDialogBuilder(ActivityImageEditor.this);
                        colorPickerBuilder2.initialColor(textColor);
                        colorPickerBuilder2.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        colorPickerBuilder2.colorPickerView.setDensity(12);
                        BackColorSelectedListener selectedListener2 = new BackColorSelectedListener(this);
                        colorPickerBuilder2.colorPickerView.listeners.add(selectedListener2);
                        BackColorOkListener okListener2 = new BackColorOkListener(this);
                        DialogCompat.Builder dialogBuilder2 = colorPickerBuilder2.builder;
                        OkClickListener okClick2 = new OkClickListener(colorPickerBuilder2, okListener2);
                        AlertController.AlertParams okParams2 = dialogBuilder2.params;
                        okParams2.positiveButtonText = "ok";
                        okParams2.positiveButtonListener = okClick2;
                        BackColorCancelListener cancelListener2 = new BackColorCancelListener(this);
                        AlertController.AlertParams cancelParams2 = colorPickerBuilder2.builder.params;
                        cancelParams2.negativeButtonText = "cancel";
                        cancelParams2.negativeButtonListener = cancelListener2;
                        colorPickerBuilder2.showColorEdit = true;
                        //get main color
                        int primaryColor2 = ActivityImageEditor.this.getResources().getColor(R.color.colorPrimary);
                        colorPickerBuilder2.colorPickerView.setColorEditTextColor(primaryColor2);
                        colorPickerBuilder2.build().show();
                        return;
                    } else {
                        Toast.makeText(activityobj, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                        return;
                    }


                case R.id.ed_done:

                    // With empty input, the field shows an error and the layers stay as they are,
                    // so the editor remains open.
                    if (editText.getText().toString().isEmpty()) {
                        editText.setError("Please Enter Text");
                    } else {
                        ((InputMethodManager) activityobj.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(doneButton.getWindowToken(), 0);
                        // Swaps the editor out for the settings, shows the close label and hides
                        // the close button. From here on, leaving the dialog through the close
                        // label creates a sticker.
                        editLayer.setVisibility(View.GONE);
                        closeLabel.setVisibility(View.VISIBLE);
                        closeButton.setVisibility(View.GONE);
                        settingsLayer.setVisibility(View.VISIBLE);
                        // The text is saved to overlayText and the preview before the field is
                        // cleared, so the next edit starts empty.
                        overlayText = editText.getText().toString();
                        textPreview.setText(editText.getText().toString());
                        editText.getText().clear();
                    }
                    break;
            }
        }

        /**
         * Returns the enclosing activity. The anonymous listeners use it where "this" would mean
         * the listener itself.
         */
        final ActivityImageEditor outer() {
            return ActivityImageEditor.this;
        }
    }



    /**
     * Each case hides the other panels or deselects the sticker before it acts. Effect cases
     * change only finalImage's color filter.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.main_frm: //effect off sticker
                stickerListener.deselectSticker();
                break;

            // Opening the background panel closes the sticker and effect panels so only one list
            // shows at a time.
            case R.id.bg_btn:
                stickerListener.deselectSticker();
                stickerList.setVisibility(View.GONE);
                effectsLayout.setVisibility(View.GONE);

                if (bgList.getVisibility() == View.VISIBLE)
                {
                    bgList.setVisibility(View.GONE);
                }
                else
                {
                    bgList.setVisibility(View.VISIBLE);
                    // Rebuilt on every open: 10 natural entries, 3 bg entries, then one added
                    // directly, 14 in all, each pairing two drawable ids. Clicks index into this
                    // list in this order.
                    bgDrawables = new ArrayList<>();


                    //natural_img
                    Utils.addBackground(R.drawable.tm_natural_1, R.drawable.natural_1, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_2, R.drawable.natural_2, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_3, R.drawable.natural_3, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_4, R.drawable.natural_4, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_5, R.drawable.natural_5, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_6, R.drawable.natural_6, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_7, R.drawable.natural_7, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_8, R.drawable.natural_8, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_9, R.drawable.natural_9, bgDrawables);
                    Utils.addBackground(R.drawable.tm_natural_10, R.drawable.natural_10, bgDrawables);


                    //bg
                    Utils.addBackground(R.drawable.tm_bg_1, R.drawable.nt1,bgDrawables);
                    Utils.addBackground(R.drawable.tm_bg_2,R.drawable.nt2,bgDrawables);
                    Utils.addBackground(R.drawable.tm_bg_6,R.drawable.nt6,bgDrawables);
                    bgDrawables.add(new BackgroundItem(R.drawable.tm_bg_9, R.drawable.nt9));



                    // The adapter gets the application context rather than the activity.
                    BackgroundAdapter bgAdapter = new BackgroundAdapter(getApplicationContext(), bgDrawables);
                    bgList.setAdapter(bgAdapter);

                    // The click listener gets the activity so it can reach the editor's fields.
                    bgList.setOnItemClickListener(new BackgroundItemClickListener(this));
                }
                break;

            // Toggles the effects panel and closes the other two panels.
            case R.id.effect_btn:
                stickerListener.deselectSticker();
                stickerList.setVisibility(View.GONE);
                bgList.setVisibility(View.GONE);
                if (effectsLayout.getVisibility() == View.VISIBLE)
                    effectsLayout.setVisibility(View.GONE);
                else
                    effectsLayout.setVisibility(View.VISIBLE);
                break;

            //sticker layout
            case R.id.sticker_btn:
                stickerListener.deselectSticker();
                effectsLayout.setVisibility(View.GONE);
                bgList.setVisibility(View.GONE);

                // Toggles the panel, but the id list and adapter below are rebuilt on every press,
                // including presses that hide it.
                if (stickerList.getVisibility() == View.VISIBLE)
                {
                    stickerList.setVisibility(View.GONE);
                }
                else
                {
                    stickerList.setVisibility(View.VISIBLE);
                }

                // Always holds the 31 ids st1 to st31 in order. Sticker clicks resolve their
                // position against this list.
                stickerIds = new ArrayList<>();
                stickerIds.add(R.drawable.st1);
                stickerIds.add(R.drawable.st2);
                stickerIds.add(R.drawable.st3);
                stickerIds.add(R.drawable.st4);
                stickerIds.add(R.drawable.st5);
                stickerIds.add(R.drawable.st6);
                stickerIds.add(R.drawable.st7);
                stickerIds.add(R.drawable.st8);
                stickerIds.add(R.drawable.st9);
                stickerIds.add(R.drawable.st10);
                stickerIds.add(R.drawable.st11);
                stickerIds.add(R.drawable.st12);
                stickerIds.add(R.drawable.st13);
                stickerIds.add(R.drawable.st14);
                stickerIds.add(R.drawable.st15);
                stickerIds.add(R.drawable.st16);
                stickerIds.add(R.drawable.st17);
                stickerIds.add(R.drawable.st18);
                stickerIds.add(R.drawable.st19);
                stickerIds.add(R.drawable.st20);
                stickerIds.add(R.drawable.st21);
                stickerIds.add(R.drawable.st22);
                stickerIds.add(R.drawable.st23);
                stickerIds.add(R.drawable.st24);
                stickerIds.add(R.drawable.st25);
                stickerIds.add(R.drawable.st26);
                stickerIds.add(R.drawable.st27);
                stickerIds.add(R.drawable.st28);
                stickerIds.add(R.drawable.st29);
                stickerIds.add(R.drawable.st30);
                stickerIds.add(R.drawable.st31);

                // The adapter and click listener get the activity, as the background list does.
                stickerAdapter = new StickerAdapter(this, stickerIds);

                stickerList.setAdapter(stickerAdapter);
                stickerList.setOnItemClickListener(new StickerItemClickListener(this));

                break;

            case R.id.flip_btn:
                stickerListener.deselectSticker();
                if (flipped)
                {
                    // A rotation of 180 degrees around the Y axis mirrors the image left to right.
                    // 360 is the same as 0, so the else branch shows the image unmirrored.
                    finalImage.setRotationY(180);
                    flipped = false;
                }
                else
                {
                    finalImage.setRotationY(360);
                    flipped = true;
                }
                break;

            case R.id.text_btn:
                stickerListener.deselectSticker();
                // A new dialog each time, so its onCreate reassigns every shared text field and
                // view.
                textDialog = new TextDailog(this);
                // A transparent window background, so only the layout's own shapes show. Touching
                // outside the dialog cancels it without making a sticker.
                textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDialog.setCanceledOnTouchOutside(true);
                textDialog.show();
                break;

            //effects
            case R.id.ef1:
                // The weights are the same in all three rows, so red, green and blue each get one
                // weighted sum. For example, (100, 200, 50) becomes 0.213·100 + 0.715·200 +
                // 0.072·50 = 167.9 in every channel, which gives gray.
                Utils.applyColorMatrix(new float[]{
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0, 0, 0, 1, 0}, finalImage);
                break;
            // Each case below passes the same call or array that its thumbnail got in onCreate.
            // Keep both places in step so the preview matches the result.
            case R.id.ef2:
                ColorEffects.applyEffect2(finalImage);
                break;
            case R.id.ef4:
                ColorEffects.applyEffect4(finalImage);
                break;
            case R.id.ef5:
                ColorEffects.applyEffect5(finalImage);
                break;
            case R.id.ef6:
                Utils.applyColorMatrix(new float[]{
                        2.f, 0, 0, 0, 0,
                        0, 2.f, 0, 0, 0,
                        0, 0, 2.f, 0, 0,
                        0, 0, 0, 0.5f, 0}, finalImage);
                break;
            case R.id.ef7:
                Utils.applyColorMatrix(new float[]{
                        2.f, 0, 0, 0, 0,
                        0, 2.f, 0, 0, 0,
                        0, 0, 2.f, 0, 0,
                        0, 0, 0, 1, 0,
                        -0.1f, -0.1f, -0.1f, 0, 1}, finalImage);
                break;
            case R.id.ef9:
                Utils.applyColorMatrix(new float[]{
                        1.f, 0, 0, 0, -60,
                        0, 1.f, 0, 0, -60,
                        0, 0, 1.f, 0, -90,
                        0, 0, 0, 1.f, 0}, finalImage);
                break;
            case R.id.ef10:
                Utils.applyColorMatrix(new float[]{
                        1.f, 0, 0, 0, -60,
                        0, 1.f, 0, 0, -60,
                        0, 0, 1.f, 0, -90,
                        0.213f, 0.715f, 0.072f, 0.f, 255.f}, finalImage);
                break;
            case R.id.ef11:
                Utils.applyColorMatrix(new float[]{
                        1.f, 0, 0, 0, -60,
                        0, 1.f, 0, 0, -60,
                        0, 0, 1.f, 0, -90,
                        -0.213f, -0.715f, -0.072f, 0.f, 255.f}, finalImage);
                break;
            case R.id.ef12:
                Utils.applyColorMatrix(new float[]{
                        1.f, 0, 0, 0, 0,
                        0, 1.f, 0, 0, 0,
                        0, 0, 1.f, 0, 90,
                        0.213f, 0.715f, 0.072f, 0.f, 255.f}, finalImage);
                break;
            case R.id.ef14:
                Utils.applyColorMatrix(new float[]{
                        1.375f, 0, 0, 0, 0,
                        0, 1.390625f, 0, 0, 0,
                        0, 0, 1.1640625f, 0, 0,
                        0, 0, 0, 1.6796875f, 0}, finalImage);
                break;
            case R.id.ef15:
                Utils.applyColorMatrix(new float[]{
                        1.5234375f, 0, 0, 0, 0,
                        0, 1.203125f, 0, 0, 0,
                        0, 0, 1.015625f, 0, 0,
                        0, 0, 0, 1.28125f, 0}, finalImage);
                break;
            case R.id.ef16:
                Utils.applyColorMatrix(new float[]{
                        1.0390625f, 0, 0, 0, 0,
                        0, 1.3671875f, 0, 0, 0,
                        0, 0, 1.5f, 0, 0,
                        0, 0, 0, 1.4921875f, 0}, finalImage);
                break;
            case R.id.ef17:
                Utils.applyColorMatrix(new float[]{
                        1.5625f, 0, 0, 0, 0,
                        0, 1.565625f, 0, 0, 0,
                        0, 0, 1.f, 0, 0,
                        0, 0, 0, 1.5234375f, 0}, finalImage);
                break;
            case R.id.ef18:
                Utils.applyColorMatrix(new float[]{
                        0.9609375f, 0, 0, 0, 0,
                        0, 1.6171875f, 0, 0, 0,
                        0, 0, 1.40625f, 0, 0,
                        0, 0, 0, 0.8046875f, 0}, finalImage);
                break;
            case R.id.ef19:
                Utils.applyColorMatrix(new float[]{
                        0.7109375f, 0, 0, 0, 0,
                        0, 1.34375f, 0, 0, 0,
                        0, 0, 1.35625f, 0, 0,
                        0, 0, 0, 1.9921875f, 0}, finalImage);
                break;
            case R.id.ef20:
                Utils.applyColorMatrix(new float[]{
                        1.0703125f, 0, 0, 0, 0,
                        0, 1.25f, 0, 0, 0,
                        0, 0, 1.140625f, 0, 0,
                        0, 0, 0, 1.4140625f, 0}, finalImage);
                break;
            case R.id.ef21:
                Utils.applyColorMatrix(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 0.7265625f, 0}, finalImage);
                break;
            case R.id.ef22:
                Utils.applyColorMatrix(new float[]{
                        1.1953125f, 0, 0, 0, 0,
                        0, 0.671875f, 0, 0, 0,
                        0, 0, 0.3984375f, 0, 0,
                        0, 0, 0, 1.8671875f, 0}, finalImage);
                break;
            // Puts back the identity matrix that onCreate first set, which clears any effect from
            // the main image.
            case R.id.none:
                Utils.applyColorMatrix(new float[]{
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0
                }, finalImage);
                break;

            case R.id.save_btn:
                // Takes the active sticker out of edit mode before the capture, so the saved frame
                // shows it that way.
                stickerListener.deselectSticker();
                View screenshotLayout = mainFrame;

                // The bitmap is sized to mainFrame, and draw renders the background, the filtered
                // and possibly mirrored image, and every sticker into it.
                Bitmap screenshot = Bitmap.createBitmap(screenshotLayout.getWidth(),
                        screenshotLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                screenshotLayout.draw(canvas);

                // Stores the capture in EditorData so other screens can read it.
                EditorData.savedBitmap = screenshot;

                //create folder on external storage
                File sdcardDir = Environment.getExternalStorageDirectory();
                String rootPath = sdcardDir.getAbsolutePath();
                String path = rootPath + "/Auto Cut Paste"; //My edit folder Name
                File file = new File(path);
                // The result of mkdirs is ignored. It also returns false when the folder already
                // exists, and writing goes ahead either way.
                file.mkdirs();

                //set file name and Path
                String currentDateTimeString = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // Named from the time to the second, with the pattern yyyyMMdd_HHmmss. Two saves
                // in the same second get the same name, and the second write replaces the first.
                String fileName = currentDateTimeString + ".jpeg";
                File image = new File(file, fileName);

                image.renameTo(image);

                //save image  and get url
                String uri = "file://" + rootPath + "/Auto Cut Paste/" + fileName;
                // The path is recorded before the write. If writing fails, savedPath still points
                // at this name, but the share screen is not opened.
                EditorData.savedPath = rootPath + "/Auto Cut Paste/" + fileName;

                // Declared outside the try so the finally block can close it on every path.
                FileOutputStream outputStream = null;
                try
                {
                    outputStream = new FileOutputStream(image);
                    // Quality 100 is the highest JPEG setting. JPEG stores no alpha channel.
                    screenshot.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();

                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(uri)));
                }
                catch (Exception e) {
                    // On any failure, the user sees a toast and the break skips SaveShare and the
                    // ad. The finally block still runs before control leaves the switch.
                    e.printStackTrace();
                    Toast.makeText(this, "Image Not Saved, Please Try Again.", Toast.LENGTH_LONG).show();
                    break;
                }
                finally {
                    try {
                        // After a successful write the stream is already closed, and by the
                        // Closeable contract closing it again has no effect.
                        if (outputStream != null) outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                // Reached only after the write and broadcast have finished without an exception.
                startActivity(new Intent(this, SaveShare.class));

                // The ad shows only if it finished loading. Otherwise it is skipped, and the save
                // case does not load it again.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                break;
        }
    }
}
