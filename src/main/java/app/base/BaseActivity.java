package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import k.f_2;
import k.g_2;

public abstract class BaseActivity extends g_2 {

    public BaseActivity() {
        getSavedStateRegistry().c("androidx:appcompat", new B3.a_2(this));
        addOnContextAvailableListener(new f_2(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Set the factory before super.onCreate, because a LayoutInflater rejects a second factory
        // once one is set.
        layoutInflater.setFactory2(new LayoutInflaterFactory());
        super.onCreate(bundle);

    }
}
