/*
 * Carries a non-personalized-ads flag and an under-age-of-consent tag. d copies both into a J7_2
 * obtained through J7_2.z() and the JF builder, then hands the finished value to the T7_2
 * builder's U7_2 through H. The second constructor takes the tag from an AdRequestConfig instead
 * of a raw int.
 */
package app.ads;

import adconfig.AdRequestConfig;

import com.google.android.gms.internal.ads.Af;
import com.google.android.gms.internal.ads.J7_2;
import com.google.android.gms.internal.ads.JF;
import com.google.android.gms.internal.ads.T7_2;
import com.google.android.gms.internal.ads.U7_2;
import com.google.android.gms.internal.ads.W6_2;

public final class ParamsApplier implements W6_2 {
    public final boolean nonPersonalizedAds;
    public final int tagForUnderAgeOfConsent;

    public ParamsApplier(boolean nonPersonalizedAds, int tagForUnderAgeOfConsent) {
        this.nonPersonalizedAds = nonPersonalizedAds;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    /**
     * Only tagForUnderAgeOfConsent is read from params, and a null params throws
     * NullPointerException here.
     */
    public ParamsApplier(boolean nonPersonalizedAds, AdRequestConfig params) {
        this.nonPersonalizedAds = nonPersonalizedAds;
        this.tagForUnderAgeOfConsent = params.tagForUnderAgeOfConsent;
    }

    @Override
    public void d(T7_2 builder) {
        int i = Af.C0;
        JF configBuilder = J7_2.z();
        // The flag is written only when it differs from what y() returns, while the tag below is
        // written every time.
        if (((J7_2) configBuilder.B).y() != nonPersonalizedAds) {
            configBuilder.b();
            ((J7_2) configBuilder.B).A(nonPersonalizedAds);
        }
        configBuilder.b();
        ((J7_2) configBuilder.B).B(tagForUnderAgeOfConsent);
        // The J7_2 built by d() is stored through H on builder's wrapped U7_2 after builder.b() is
        // called.
        J7_2 configuration = (J7_2) configBuilder.d();
        builder.b();
        ((U7_2) builder.B).H(configuration);
    }
}
