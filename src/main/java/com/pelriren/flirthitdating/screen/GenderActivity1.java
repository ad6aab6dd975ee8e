package com.pelriren.flirthitdating.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hitdating.flirt.R;

/**
 * The gender screen, opened when the link check fails or finds no link.
 */
public final class GenderActivity1 extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, GenderActivity1.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
    }
}
