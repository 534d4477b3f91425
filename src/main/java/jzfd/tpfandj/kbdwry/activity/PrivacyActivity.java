package jzfd.tpfandj.kbdwry.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {
    public static void start(Context context, int type) {
    }
}
