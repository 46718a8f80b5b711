/*
 * Lists image files found in the "Auto Cut Paste" folder on external storage and shows them in a
 * grid; tapping one opens it in a full-screen dialog. The static creationPaths list is cleared and
 * refilled in onCreate before the grid gets its adapter, and selectedIndex records the tapped
 * position used to load the image.
 */
package cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Adapters.GallaryAdapter;
import cyvobex.bigcamera.dslrphotoeditor.R;

import java.io.File;
import java.util.ArrayList;

public class MyCreationActivity extends AppCompatActivity {

    /**
     * Static and shared, refilled on every onCreate; selectedIndex holds the last tapped grid
     * position.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();
    public static int selectedIndex = 0;
    public GallaryAdapter adapter;
    public GridView gridView;


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyCreationActivity.this, Menu_Activity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the menu becomes its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_creation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);




        this.gridView = (GridView) findViewById(R.id.lv_my_creation);
        // The adapter is built before the list is refilled; the grid receives it only after the
        // scan below.
        this.adapter = new GallaryAdapter(this, creationPaths);
        creationPaths.clear();
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Auto Cut Paste/");
       // listFiles returns null when the folder is missing or not a directory, which takes the
       // else branch.
       File[] listFile = dir.listFiles();
        long fileSizeInBytes = 0;
        if (listFile != null) {
            int i = listFile.length;
            // Walks the array from its last index down to 0, so paths are added in reverse of
            // listFiles order.
            while (true) {
                i--;
                if (i < 0) {
                    break;
                }
                String str = listFile[i].toString();
                File file = new File(str);
                fileSizeInBytes = file.length();
                // Files of 1024 bytes or less are skipped. The extension test matches ".jpg",
                // ".png" or ".jpeg" anywhere in the path, not only at its end.
                if(fileSizeInBytes>1024) {
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        creationPaths.add(str);
                    }
                }
                // Prints every path, including skipped ones.
                System.out.println(str);
            }
        }else {

            System.out.println("Empty Folder");
        }

               this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                MyCreationActivity.this.adapter.clickitem(position);
                MyCreationActivity.selectedIndex = position;
                final Dialog dialog = new Dialog(MyCreationActivity.this, android.R.style.Theme_Translucent);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                MyCreationActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double height = displayMetrics.heightPixels;
                double width = displayMetrics.widthPixels;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_image_disply);
                // Multiplying by 1.0 makes the dialog the full display width and height.
                dialog.getWindow().setLayout((int) (width * 1.0d), (int) (height * 1.0d));
                dialog.setCanceledOnTouchOutside(true);
                ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(MyCreationActivity.creationPaths.get(MyCreationActivity.selectedIndex)));
                dialog.show();
            }
        });
    }
}
