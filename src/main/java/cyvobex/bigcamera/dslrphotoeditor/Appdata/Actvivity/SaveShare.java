/*
 * Shows the image whose path is held in the static EditorData.savedPath: as a preview, as
 * scrolling path text, and full screen in a dialog on tap. Every button routes to the single
 * onClick handler, which switches on the view id. Back leaves the screen, and home opens
 * MyCreationActivity in a fresh task. The share buttons each send an ACTION_SEND image intent,
 * either to one fixed package or through a system chooser. onCreate must run before any click,
 * because it sets imageFile and starts loading the ad that the home button shows.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import cyvobex.bigcamera.dslrphotoeditor.R;

import java.io.File;

import unnamed.EditorData;
import unnamed.InterstitialAdListener;

/**
 * Shows the image at EditorData.savedPath, opens it full screen on tap and shares it to a
 * chosen app. The home button may also show an interstitial ad.
 */
public class SaveShare extends AppCompatActivity implements View.OnClickListener {

    public ImageView homeButton,backButton;
    public ImageView whatsappButton,facebookButton,instagramButton,hikeButton,moreButton,twitterButton;
    public ImageView finalImage;
    public TextView imagePathText;
    public File imageFile;
    public Intent shareIntent;
    /**
     * Overwritten by each share that targets a fixed package; it holds the content URI built for
     * the last such tap.
     */
    public Uri shareUri;
    /**
     * Created and loading begins in onCreate; the home button shows it only if loading has
     * finished by then.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This path is read only once. Shares that use imageFile keep it even if savedPath
        // changes later, while the others reread the field on each tap.
        imageFile = new File(EditorData.savedPath);
        // The ad loads asynchronously from the moment the screen opens, so it has the time the
        // user spends here to become ready before home is tapped.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.backButton = findViewById(R.id.Iv_back_save);
        this.backButton.setOnClickListener(this);
        this.homeButton = findViewById(R.id.Iv_home);
        this.homeButton.setOnClickListener(this);
        this.finalImage = findViewById(R.id.finalimg);
        this.finalImage.setImageURI(Uri.parse(EditorData.savedPath));
        // Tapping the image shows it full screen in a dialog
        this.finalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The translucent theme keeps the dialog window free of the default framed dialog
                // look, so the image can fill the screen.
                Dialog dialog = new Dialog(SaveShare.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                SaveShare.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double height = displayMetrics.heightPixels;
                double width = displayMetrics.widthPixels;
                // Window features must be requested before
                // setContentView, or the platform throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_image_disply);
                // Sizes the dialog window to the full display in pixels; for example, a 1080 by
                // 2340 display gives a 1080 by 2340 window, since the 1.0 factors leave both
                // values unchanged.
                dialog.getWindow().setLayout((int) (width * 1.0d), (int) (1.0d * height));
                dialog.setCanceledOnTouchOutside(true);
                ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(EditorData.savedPath));
                dialog.show();
            }
        });
        this.imagePathText = findViewById(R.id.tvFinalImagePath);
        // A TextView must be selected for marquee scrolling to run; whether the layout sets
        // marquee ellipsizing decides if a long path actually scrolls.
        this.imagePathText.setSelected(true);
        this.imagePathText.setText(EditorData.savedPath);
        this.whatsappButton = findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton = findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton = findViewById(R.id.iv_instragram);
        this.instagramButton.setOnClickListener(this);
        this.hikeButton = findViewById(R.id.iv_Hike);
        this.hikeButton.setOnClickListener(this);
        this.moreButton = findViewById(R.id.iv_more);
        this.moreButton.setOnClickListener(this);
        this.twitterButton = findViewById(R.id.iv_tiwetter);
        this.twitterButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // This intent is rebuilt on every click, including back and home, before the id is
        // checked.
        this.shareIntent = new Intent(Intent.ACTION_SEND);
        this.shareIntent.setType("image/*");
        this.shareIntent.putExtra(Intent.EXTRA_TEXT, "Big Camera -  Dslr Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=cyvobex.bigcamera.dslrphotoeditor");
        this.shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorData.savedPath)));
        // An id with no matching case falls out of the switch and the click does nothing.
        switch (view.getId()) {
            case R.id.Iv_back_save:
                onBackPressed();
                return;
            case R.id.Iv_home:
                Intent intent = new Intent(this, MyCreationActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included, so back from the creation screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // If the ad has not finished loading, the check fails and navigation goes ahead
                // without it.
                if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                }
                finish();
                return;
            case R.id.iv_Hike:
                // The authority string must match a FileProvider declared in the manifest, and the
                // file must sit under its configured paths, or getUriForFile throws. This call
                // runs before the try block, so such a failure is not caught.
                shareUri = FileProvider.getUriForFile(SaveShare.this, "cyvobex.bigcamera.dslrphotoeditor.fileprovider", imageFile);
                Intent appIntent = new Intent(Intent.ACTION_SEND);
                appIntent.setType("image/*");
                appIntent.putExtra(Intent.EXTRA_TEXT, "Big Camera -  Dslr Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=cyvobex.bigcamera.dslrphotoeditor");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    appIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                }else{
                    appIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorData.savedPath)));
                }
                // setPackage limits the intent to a single app; if that package is not installed,
                // startActivity throws ActivityNotFoundException and the toast is shown instead.
                try {
                    appIntent.setPackage("com.bsb.hike");
                    startActivity(appIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Hike doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
                return;

            case R.id.iv_facebook:
                // Same steps as the previous share case, aimed at a different fixed package.
                shareUri = FileProvider.getUriForFile(SaveShare.this, "cyvobex.bigcamera.dslrphotoeditor.fileprovider", imageFile);
                appIntent = new Intent(Intent.ACTION_SEND);
                appIntent.setType("image/*");
                appIntent.putExtra(Intent.EXTRA_TEXT, "Big Camera -  Dslr Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=cyvobex.bigcamera.dslrphotoeditor");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    appIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                }else{
                    appIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorData.savedPath)));
                }
                try {
                    appIntent.setPackage("com.facebook.katana");
                    startActivity(appIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
                return;

            case R.id.iv_instragram:
                // Same steps again with another target package; only the package and toast text
                // differ.
                shareUri = FileProvider.getUriForFile(SaveShare.this, "cyvobex.bigcamera.dslrphotoeditor.fileprovider", imageFile);
                appIntent = new Intent(Intent.ACTION_SEND);
                appIntent.setType("image/*");
                appIntent.putExtra(Intent.EXTRA_TEXT, "Big Camera -  Dslr Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=cyvobex.bigcamera.dslrphotoeditor");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    appIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                }else{
                    appIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorData.savedPath)));
                }
                try {
                    appIntent.setPackage("com.instagram.android");
                    startActivity(appIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
                return;

            case R.id.iv_more:
                appIntent = new Intent(Intent.ACTION_SEND);
                appIntent.setType("image/*");
                appIntent.putExtra(Intent.EXTRA_TEXT, "Big Camera -  Dslr Photo Editor" + " Create By : " + "https://play.google.com/store/apps/details?id=cyvobex.bigcamera.dslrphotoeditor");
                // This path always uses a content URI, whatever the Android version, and rereads
                // savedPath rather than using imageFile.
                appIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "cyvobex.bigcamera.dslrphotoeditor.fileprovider", new File(EditorData.savedPath)));
                startActivity(Intent.createChooser(appIntent, "Share Image using"));
                return;
            case R.id.iv_tiwetter:
                // Same per-app share pattern as the cases above, with its own package name.
                shareUri = FileProvider.getUriForFile(SaveShare.this, "cyvobex.bigcamera.dslrphotoeditor.fileprovider", imageFile);
                appIntent = new Intent(Intent.ACTION_SEND);
                appIntent.setType("image/*");
                appIntent.putExtra(Intent.EXTRA_TEXT, "Big Camera -  Dslr Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=cyvobex.bigcamera.dslrphotoeditor");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    appIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                }else{
                    appIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorData.savedPath)));
                }
                try {
                   appIntent.setPackage("com.twitter.android");
                    startActivity(appIntent);
                } catch (Exception e) {
                  // The catch has no return of its own, but control reaches the return just below,
                  // so the outcome matches the cases that return inside the catch.
                  Toast.makeText(getApplicationContext(), "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                 }

                return;
            case R.id.iv_whatsapp:
                // Same per-app share pattern once more; the content URI is built from imageFile,
                // which was fixed in onCreate.
                shareUri = FileProvider.getUriForFile(SaveShare.this, "cyvobex.bigcamera.dslrphotoeditor.fileprovider", imageFile);
                appIntent = new Intent(Intent.ACTION_SEND);
                appIntent.setType("image/*");
                appIntent.putExtra(Intent.EXTRA_TEXT, "Big Camera -  Dslr Photo Editor" + " Created By : " + "https://play.google.com/store/apps/details?id=cyvobex.bigcamera.dslrphotoeditor");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    appIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                }else{
                    appIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditorData.savedPath)));
                }
                try {
                    appIntent.setPackage("com.whatsapp");
                    startActivity(appIntent);
                } catch (Exception e) {
                    // As in the case above, the return that follows ends the handler after the
                    // toast.
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                return;

        }
    }

}
