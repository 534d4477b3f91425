package jzfd.tpfandj.kbdwry.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class WageCalculatorResultActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String wage, String insurance, String additional, int periods) {
        }
    }
}
