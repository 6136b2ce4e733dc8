/*
 * Supplies a Glide request header in HTTP Basic form, built from a stored username and password
 * only when Glide asks for it.
 */
package studio.gallatec.kudanar.helper.api;

import android.util.Base64;

import com.bumptech.glide.load.model.LazyHeaderFactory;

public class BasicAuthorization implements LazyHeaderFactory {

    private final String username;
    private final String password;

    @Override
    public String buildHeader() {
        String lg = username + ":" + password;
        // NO_WRAP keeps the encoded text on one line, so the header holds no line break; "u" and
        // "p" give "Basic dTpw".
        byte[] encoded = Base64.encode(lg.getBytes(), Base64.NO_WRAP);
        String loginString = new String(encoded);
        return "Basic " + loginString;
    }

    public BasicAuthorization(String username, String password) {
        this.username = username;
        this.password = password;
    }

}
