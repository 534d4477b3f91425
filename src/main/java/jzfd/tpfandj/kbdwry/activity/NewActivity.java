package jzfd.tpfandj.kbdwry.activity;

import androidx.appcompat.app.AppCompatActivity;

public class NewActivity extends AppCompatActivity {
}
