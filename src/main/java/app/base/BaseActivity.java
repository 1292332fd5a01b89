package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

// AppCompatActivity's own constructor registers the "androidx:appcompat" saved-state provider and
// the context listener, which the recovered constructor repeated.
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Set the factory before super.onCreate, because a LayoutInflater rejects a second factory
        // once one is set.
        layoutInflater.setFactory2(new LayoutInflaterFactory());
        super.onCreate(bundle);

    }
}
