/*
 * Hosts a KampoFragment inside the activity_kampo layout and is reachable through the
 * "/root/new_kampo" route.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.fragment.main.KampoFragment;

@Route(path = "/root/new_kampo")
public class KampoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kampo);
        // Puts a new KampoFragment into R.id.contain_fragment on first creation; this
        // activity only hosts it.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the earlier fragment, so adding another
            // here would stack a duplicate in the container.
            getSupportFragmentManager().beginTransaction().add(R.id.contain_fragment, new KampoFragment()).commit();
        }
    }
}
