package jzfd.tpfandj.kbdwry.activity;

import androidx.appcompat.app.AppCompatActivity;

public class HouseLoan2Activity extends AppCompatActivity {
}
