/*
 * Static setup creates a shared d6.b_2 built with 3 and constructs Scope objects for profile and
 * email.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final d6.b_2 sharedScopeOptions;

    static {
        d6.b_2 options = new d6.b_2(3);
        sharedScopeOptions = options;
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
