/*
 * Shows the start menu with camera, gallery and my-creation buttons, and loads a native ad and an
 * interstitial ad when created. A tap on any of the three buttons shows the interstitial if it has
 * loaded; otherwise it opens the camera screen, the creation list or the image picker. An image
 * picked from the gallery is compressed to JPEG and put into formFields and fileParts. CutoutTask
 * then posts those maps through uploadMultipart on a background thread. The response's body_image
 * is decoded into a bitmap, stored in BitmapHolder.bitmap, and Erase_Lasso_Activity is started.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import cyvobex.bigcamera.dslrphotoeditor.R;
import cyvobex.bigcamera.dslrphotoeditor.Splashes.Main2Activity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLException;

import org.json.JSONObject;

import unnamed.BitmapHolder;
import unnamed.MenuNativeAdListener;
import unnamed.MenuAdListener;
import unnamed.MenuFullScreenListener;

public class Menu_Activity  extends AppCompatActivity implements View.OnClickListener  {


    /**
     * Endpoint that CutoutTask posts every picked image to.
     */
    public String segmentUrl = "https://api-us.faceplusplus.com/humanbodypp/v2/segment";

    /**
     * Static, so one boundary is shared by every upload from this class; the Content-Type header
     * and each part delimiter must use this same string.
     */
    public static String boundary;
    /**
     * Rebuilt by onActivityResult for each pick and read later by CutoutTask on its worker thread,
     * so they must be filled before the task is executed.
     */
    public HashMap<String, String> formFields;
    public HashMap<String, byte[]> fileParts;
    // random multipart boundary
    static{
        // Builds a 32-character boundary once, at class load, from letters, digits, underscore and
        // hyphen.
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        for(int i=0; i<32; i++){
            builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-".charAt(random.nextInt(63)));
        }
        boundary = builder.toString();
    }

    /**
     * Writes every form field and file part as a multipart body and returns the raw response
     * bytes. A non-200 response returns the error body, and an SSLException while opening the
     * response stream returns an empty array. Other I/O failures are thrown to the caller.
     * fileParts may be null or empty, but formFields is iterated directly.
     */
    public static byte[] uploadMultipart(String urlStr, HashMap<String, String> formFields, HashMap<String, byte[]> fileParts) throws Exception {

        String LINE_END = "\r\n";
        String TWO_HYPHENS = "--";
        HttpURLConnection httpUrlConnection = null;

        URL url = new URL(urlStr);
        httpUrlConnection = (HttpURLConnection) url.openConnection();
        httpUrlConnection.setDoOutput(true);

        httpUrlConnection.setUseCaches(false);
        httpUrlConnection.setRequestMethod("POST");

        // Allows 50 s to connect and 100 s to wait for response data.
        httpUrlConnection.setConnectTimeout(50 * 1000);
        httpUrlConnection.setReadTimeout(100 * 1000);
        httpUrlConnection.setRequestProperty("accept","*/*");
        httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        httpUrlConnection.setRequestProperty("connection", "Keep-Alive");
        httpUrlConnection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");


        DataOutputStream request = new DataOutputStream(httpUrlConnection.getOutputStream());

        // text parts
        for (Map.Entry<String, String> e: formFields.entrySet()) {
            final String name = e.getKey();
            final String value = e.getValue();
            // Each text part is "--boundary", a Content-Disposition header, a blank line, then the
            // value, each ended by CRLF.
            request.writeBytes(TWO_HYPHENS + boundary + LINE_END);
            request.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END);
            request.writeBytes(LINE_END);
            request.writeBytes(value + LINE_END);
        }

        // file parts
        if (fileParts != null && fileParts.size() > 0){
            for(Map.Entry<String, byte[]> e: fileParts.entrySet()){
                request.writeBytes(TWO_HYPHENS + boundary + LINE_END);
                // The filename is a single space URL-encoded, which comes out as "+".
                request.writeBytes("Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\"" + URLEncoder.encode(" ", "UTF-8") +  "\"" +  LINE_END);
                request.writeBytes(LINE_END);
                // Uses write rather than writeBytes because writeBytes keeps only the low 8 bits
                // of each char, while image bytes must go out unchanged.
                request.write(e.getValue());
                request.writeBytes(LINE_END);
            }
        }

        // The closing delimiter is the boundary with "--" on both sides, which ends the multipart
        // body.
        request.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        request.writeBytes(LINE_END);
        request.flush();
        request.close();

        InputStream responseStream = null;
        // The error stream is used for non-200 codes so the server's error body is still returned
        // to the caller.
        if(httpUrlConnection.getResponseCode() == 200) {
            try {
                responseStream = httpUrlConnection.getInputStream();
            }catch (SSLException ex){
                ex.printStackTrace();
                return new byte[0];
            }
        }else{
            responseStream = httpUrlConnection.getErrorStream();
        }

        // Copies the response in 4096-byte chunks until read returns -1.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len = 0;
        while((len = responseStream.read(buffer))!=-1){
            bos.write(buffer, 0, len);
        }
        byte[] resBytes = bos.toByteArray();
        responseStream.close();

        return resBytes;
    }










    /**
     * sourceBitmap holds the picked image and resultBitmap holds the decoded cutout.
     */
    public Bitmap resultBitmap, sourceBitmap = null;


    public ImageView cameraButton;
    public ImageView galleryButton;
    public ImageView myCreationButton;
    public UnifiedNativeAd nativeAd;
    public InterstitialAd interstitialAd;
    /**
     * Set by onClick before an ad may be shown: 1 for camera, 2 for gallery, 3 for my creation.
     */
    public int selectedAction;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri  targetUri;



        // Only a successful result with request code 2, the gallery pick started in onClick, leads
        // to an upload; other results are ignored.
        if (resultCode == RESULT_OK){

                if (requestCode == 2) {
                    targetUri = data.getData();
                    try {
                        sourceBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), targetUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the image cannot be loaded, nothing is uploaded and no dialog
                        // appears.
                        return;
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // JPEG at quality 80 gives the bytes sent as the image_file part.
                    sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    byte[] byteArray = stream.toByteArray();


                    // New maps for each pick, so parts from an earlier upload are not sent again.
                    formFields = new HashMap<>();
                    fileParts =  new HashMap<>();
                    formFields.put("api_key", "YOUR_API_KEY");
                    formFields.put("api_secret", "YOUR_API_SECRET");
                    fileParts.put("image_file", byteArray);

                    try {
                        new CutoutTask().execute();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

    }



    /**
     * Runs one cutout request: the progress dialog is shown on the UI thread, the upload and
     * decoding run in the background, and the dialog is dismissed once doInBackground returns.
     */
    public class CutoutTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * Created when the task is constructed in onActivityResult, so it is bound to this
         * activity.
         */
        public ProgressDialog progressDialog = new ProgressDialog(Menu_Activity.this);

        @Override
        public void onPreExecute()
        {
            progressDialog.setMessage("Cutting Your Photo, please wait.");
            // Not cancelable, so the user waits until the request finishes or fails.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... arg0) {

            // Starts empty, so if the upload throws, the JSON parse below fails on "" and is
            // caught. In that case no bitmap is set and no screen is opened.
            byte[] resultBytes = new byte[0];
            try {
                resultBytes = uploadMultipart(segmentUrl, formFields, fileParts);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject json = new JSONObject(new String(resultBytes));
                // The response's body_image field is Base64 text; it is decoded to image bytes and
                // then to a bitmap.
                byte[] bodyImagebyte = Base64.decode(json.getString("body_image"), Base64.DEFAULT);
                resultBitmap = BitmapFactory.decodeByteArray(bodyImagebyte,0, bodyImagebyte.length);
                // The cutout goes into the static holder before the erase screen is started.
                BitmapHolder.bitmap = resultBitmap;
                startActivity(new Intent(Menu_Activity.this, Erase_Lasso_Activity.class));


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            progressDialog.dismiss();
        }
    }




    @Override
    public void onBackPressed() {
        // Calls BackPressHandler.handle(), then returns to Main2Activity and finishes this screen.
        BackPressHandler.handle();
        Intent i = new Intent(this, Main2Activity.class);
        startActivity(i);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        String        admobNativeAdId = getResources().getString(R.string.Ad_mob_native_advance);


        // The native ad loader uses the ad unit id from resources; both listeners receive this
        // activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, admobNativeAdId);



        MenuNativeAdListener unifiedNativeAdListener = new MenuNativeAdListener(this);
        builder.forUnifiedNativeAd(unifiedNativeAdListener);

        // Options applied to the native ads requested by this loader.
        VideoOptions mediaOptions = new VideoOptions.Builder()
                .build();
        NativeAdOptions nativeOptions = new NativeAdOptions.Builder()
                .setVideoOptions(mediaOptions)
                .build();
        builder.withNativeAdOptions(nativeOptions);

        MenuAdListener adListener = new MenuAdListener(this);

        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();




        AdRequest loaderRequest = new AdRequest.Builder().build();
        adLoader.loadAd(loaderRequest);


        // The interstitial is requested once here; onClick checks isLoaded on this same object.
        interstitialAd = new InterstitialAd(this);
        String   interstitialAdUnitId = getString(R.string.interstitial_full_screen);
        interstitialAd.setAdUnitId(interstitialAdUnitId);
        interstitialAd.setAdListener(new MenuFullScreenListener(this));



        AdRequest adrequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adrequest);



         cameraButton = (ImageView) findViewById(R.id.camera);



        // Each button routes to onClick, which dispatches on the view id.
        cameraButton.setOnClickListener(this);


        galleryButton = (ImageView) findViewById(R.id.gallery);

        galleryButton.setOnClickListener(this);


        cameraButton = (ImageView) findViewById(R.id.camera);

        cameraButton.setOnClickListener(this);




        myCreationButton = (ImageView)findViewById(R.id.my_creation);
        myCreationButton.setOnClickListener(this);


    }


    /**
     * Does nothing when the interstitial is missing or not yet loaded.
     */
    public final void showInterstitialAd() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return;
        }
        interstitialAd.show();
    }



    @Override
    public void onDestroy() {
        // nativeAd is released only when it has been assigned.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {

        // For each button, a loaded interstitial is shown instead of navigating; otherwise the
        // target opens directly. The gallery case starts a picker with request code 2, which
        // onActivityResult matches.
        switch (v.getId()) {

            case R.id.camera:
                selectedAction = 1;
                if (interstitialAd.isLoaded()) {
                    showInterstitialAd();
                } else {
                    startActivity(new Intent(Menu_Activity.this, CameraActivity.class));
                }
                break;

            case R.id.my_creation:
                selectedAction = 3;
                if (interstitialAd.isLoaded()) {
                    showInterstitialAd();
                }else {
                    startActivity(new Intent(this, MyCreationActivity.class));
                }
                break;

            case R.id.gallery:
                selectedAction = 2;
                if (interstitialAd.isLoaded()) {
                    showInterstitialAd();
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                }
                break;


        }
    }
}
