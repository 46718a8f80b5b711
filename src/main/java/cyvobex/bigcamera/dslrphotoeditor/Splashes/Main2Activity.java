/*
 * Inflates its layout and makes the start button open the menu activity. This screen is not
 * finished, so it stays in the back stack beneath the menu.
 */
package cyvobex.bigcamera.dslrphotoeditor.Splashes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cyvobex.bigcamera.dslrphotoeditor.Appdata.Actvivity.Menu_Activity;
import cyvobex.bigcamera.dslrphotoeditor.R;

/**
 * The launcher screen. Its start button opens the menu.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Main2Activity.this is needed because a plain this here is the anonymous
                // listener, not a Context.
                startActivity(new Intent(Main2Activity.this, Menu_Activity.class));
            }
        });
    }
}
