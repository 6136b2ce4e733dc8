/*
 * Checks KeyVault on the in-memory AndroidKeyStore. A random 16-byte key is wrapped by an RSA pair
 * under an alias, stored in shared preferences as Base64, and read back by later instances. The
 * vault field reports which stored form was read. The tests cover a fresh key, an older-format key
 * that is read first and replaced once its pair is lost, and an unreadable stored value that gets
 * replaced.
 */
package app.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import javax.crypto.Cipher;

import keystore.AndroidKeyStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The key vault on the in-memory AndroidKeyStore.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyVaultTest {
    private Context ctx;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // The provider is installed before any KeyVault is built, since every vault operation goes
        // through the AndroidKeyStore.
        AndroidKeyStoreProvider.install();
        ctx = RuntimeEnvironment.getApplication();
        prefs = ctx.getSharedPreferences("twice_crypt", Context.MODE_PRIVATE);
    }

    @Test
    public void makesWrappedKeyAndReadsItBack() {
        KeyVault first = new KeyVault(ctx);
        assertEquals(16, first.random.length);
        byte[] wrapped = Base64.decode(prefs.getString("default-keystore-m", ""), Base64.DEFAULT);
        // 256 bytes is one 2048-bit RSA block, so the stored value is the key wrapped by an RSA
        // pair.
        assertEquals(256, wrapped.length);
        assertArrayEquals(first.random, first.decryptWithAlias("twice_m", wrapped));

        KeyVault second = new KeyVault(ctx);
        // A second instance finds the stored entry, reports vault 23 and yields the same key
        // bytes.
        assertEquals(23, second.vault);
        assertArrayEquals(first.random, second.random);
    }

    @Test
    public void readsLegacyKeyFirstAndReplacesItOnceItsPairIsLost() throws Exception {
        KeyVault vault = new KeyVault(ctx);
        // An old-format key is wrapped by a master pair made with the legacy spec.
        vault.ks.deleteEntry("twice_m");
        // The pair is made again through generateKeyPair, so the older-format key can be written
        // with PKCS1 padding.
        vault.generateKeyPair(ctx, "twice_m");
        byte[] legacy = new byte[16];
        legacy[0] = 18;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, vault.getPublicKey("twice_m"));
        prefs.edit().putString("default-keystore",
                Base64.encodeToString(cipher.doFinal(legacy), Base64.DEFAULT)).commit();

        // With only the older entry present, it is read first: vault reports 18 and the key bytes
        // match what was written.
        KeyVault read = new KeyVault(ctx);
        assertEquals(18, read.vault);
        assertArrayEquals(legacy, read.random);

        // 31-10: the lost pair is made again for OAEP only, so the old-format key is replaced once.
        read.ks.deleteEntry("twice_m");
        // With the pair gone, the older entry is cleared and a new key is made, and a later
        // instance must read back that same new key.
        KeyVault after = new KeyVault(ctx);
        assertEquals("", prefs.getString("default-keystore", ""));
        assertArrayEquals(after.random, new KeyVault(ctx).random);
    }

    @Test
    public void replacesUnreadableKey() {
        // A stored value too short to unwrap must make the vault create and store a new key rather
        // than fail.
        prefs.edit().putString("default-keystore-m", "AAAA").commit();
        KeyVault vault = new KeyVault(ctx);
        String stored = prefs.getString("default-keystore-m", "");
        assertNotEquals("AAAA", stored);
        assertArrayEquals(vault.random, new KeyVault(ctx).random);
    }
}
