/*
 * A screen with no layout of its own: onCreate sends the capture request at once, and
 * onActivityResult is the only other step.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.BitmapHolder;

/**
 * Asks the system camera for a photo. The returned picture goes to BitmapHolder.bitmap and
 * Erase_Lasso_Activity opens; the screen finishes either way.
 */
public class CameraActivity extends AppCompatActivity {

    /**
     * Request code checked in onActivityResult; a result with any other code only finishes the
     * screen.
     */
    public static final int CAMERA_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // With no output URI in the intent, the camera returns its picture as a small bitmap
            // under the "data" extra.
            BitmapHolder.bitmap = (Bitmap) data.getExtras().get("data");
            startActivity(new Intent(this, Erase_Lasso_Activity.class));
        }
        // Runs on cancel and failure too, so this empty screen leaves the back stack whatever the
        // outcome.
        finish();
    }
}
