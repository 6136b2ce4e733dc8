/*
 * Keeps a 16-byte random key across app starts by storing it RSA-wrapped and Base64-encoded in a
 * private preferences file, with the RSA pair held in the Android keystore. The constructor first
 * ensures the keystore pairs exist, then picks the storage format from whichever preference entry
 * is present, and unwraps the stored key. If no key could be read, it generates a fresh one, wraps
 * it in the newer format and saves it. The vault field is shared state: the wrap and unwrap
 * methods choose their cipher from it, so it must be set before they run.
 */
package app.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

public final class KeyVault {
    public static KeyVault instance;

    /**
     * Storage format in use; encryptWithAlias and decryptWithAlias use OAEP only when this is
     * VAULT_VERSION_23 and PKCS#1 otherwise.
     */
    public int vault = VAULT_OMISSION;
    /**
     * Set by initKeyStore; every key lookup reads it, so initKeyStore must run first.
     */
    public KeyStore ks;
    /**
     * After construction this holds the unwrapped or newly generated key; the generation path
     * fills this 16-byte buffer in place.
     */
    public byte[] random = new byte[16];

    // region VaultMode
    private static final int VAULT_OMISSION = 0;
    private static final int VAULT_VERSION_18 = 18;
    private static final int VAULT_VERSION_23 = 23;
    // endregion

    // region Preference Key
    private static final String DEFAULT_PREFS_NAME = "twice_crypt";
    /**
     * Older-format entry, unwrapped with PKCS#1 by decryptWithMasterKey.
     */
    private static final String PREF_KEYSTORE_V18 = "default-keystore";
    /**
     * Newer-format entry, unwrapped with OAEP by decryptWithAlias.
     */
    private static final String PREF_KEYSTORE_V23 = "default-keystore-m";
    // endregion

    // region KeyStore Key
    private static final String ALIAS_ENCRYPT_KEY = "twice_m";
    private static final String ALIAS_ENCRYPT_IV = "iv_twice_m";
    // endregion

    public KeyVault(Context context) {
        // Runs before any read so that ks is loaded and the encryption alias exists; the unwrap
        // calls below depend on both.
        initKeyStore();

        {   // Reconnoitering
            byte[] key;
            String preKey18 = this.readPreference(context, PREF_KEYSTORE_V18);
            String preKey23 = this.readPreference(context, PREF_KEYSTORE_V23);
            // readPreference gives an empty string for a missing entry, so length tells presence;
            // when both entries exist, the older format is tried first.
            if (preKey18.length() > 0) {
                this.vault = VAULT_VERSION_18;
            } else if (preKey23.length() > 0) {
                this.vault = VAULT_VERSION_23;
            } else
                this.vault = VAULT_OMISSION;


            // Get stored random key
            try {
                // vault is already set at this point, so decryptWithAlias picks OAEP;
                // decryptWithMasterKey always uses PKCS#1.
                if (this.vault == VAULT_VERSION_18) {
                    key = this.decryptWithMasterKey(context, Base64.decode(this.readPreference(context, PREF_KEYSTORE_V18), Base64.DEFAULT));
                } else if (this.vault == VAULT_VERSION_23) {
                    key = this.decryptWithAlias(ALIAS_ENCRYPT_KEY, Base64.decode(this.readPreference(context, PREF_KEYSTORE_V23), Base64.DEFAULT));
                } else {
                    // With no stored key, key refers to the random buffer, which the generation
                    // block below fills.
                    key = this.random;
                }
            } catch (Exception ex) {
                // Only a stored key that no longer unwraps (not Base64, bad padding, or an old-format
                // key whose master pair now refuses PKCS#1, as one made again after the pair was lost
                // does) is generated anew below; any other failure, a keystore error included, leaves
                // it stored for the next start and is fatal, as below.
                if (!(ex instanceof IllegalArgumentException || ex.getCause() instanceof BadPaddingException
                        || this.vault == VAULT_VERSION_18 && ex.getCause() instanceof InvalidKeyException))
                    throw new RuntimeException("getEncryptDatabaseKey KEY read Failed : " + ex.toString(), ex);
                // Dropping back to omission sends control to the generation block, which replaces
                // the unreadable entry.
                this.vault = VAULT_OMISSION;
                key = this.random;
            }
            this.random = key;
        }
        // Only the omission path writes anything; a key that was read successfully leaves
        // preferences untouched.
        try {
            // make random key
            if ((this.vault == VAULT_OMISSION)) {
                SecureRandom srand = new SecureRandom();
                // Fills the existing array in place, so its 16-byte length sets the key size.
                srand.nextBytes(this.random);
                String encu = Base64.encodeToString(this.random, Base64.DEFAULT);
                // Set before wrapping so that encryptWithAlias chooses OAEP, which matches how the
                // newer-format entry is unwrapped on the next start.
                this.vault = VAULT_VERSION_23;

                // encrypt with the keystore key.
                this.initKeyStore();
                byte[] encrypt = encryptWithAlias(ALIAS_ENCRYPT_KEY, this.random);
                String enc = Base64.encodeToString(encrypt, Base64.DEFAULT);

                // save prefs
                SharedPreferences userDetails = context.getSharedPreferences(DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = userDetails.edit();

                edit.putString(PREF_KEYSTORE_V23, enc);
                // The unreadable old-format entry goes, or it would take precedence again.
                edit.remove(PREF_KEYSTORE_V18);
                // commit writes synchronously, so the entry is stored before the constructor
                // returns.
                edit.commit();
            }
        } catch (Exception ex) {
            ex.toString();
            throw new RuntimeException("getEncryptDatabaseKey KEY generate Failed : " + ex.toString());
        }
    }

    /**
     * Reads the same private preferences file that the constructor writes; an absent key yields an
     * empty string.
     */
    public final String readPreference(final Context context, final String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                DEFAULT_PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /**
     * Builds a legacy-API spec with subject CN=alias, valid from now for 50 years, and a serial
     * number drawn from a time-seeded Random; a negative draw is negated.
     */
    public final KeyPairGeneratorSpec buildKeyPairSpec(Context context, String alias) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 50);
        long random = new Random(System.currentTimeMillis()).nextLong();
        if (random < 0)
            random *= -1;
        return new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal(String.format("CN=%s", alias)))
                .setSerialNumber(BigInteger.valueOf(random))
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
    }

    /**
     * Creates an RSA pair in the Android keystore under alias, limited to encrypt and decrypt with
     * OAEP padding and SHA-256 or SHA-512 digests; failures are rethrown without the cause
     * attached.
     */
    public final KeyPair generateAliasKeyPair(String alias) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            KeyGenParameterSpec spec =
                    new KeyGenParameterSpec.Builder(
                            alias,
                            KeyProperties.PURPOSE_DECRYPT |
                                    KeyProperties.PURPOSE_ENCRYPT)
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                            .build();
            generator.initialize(spec);
            return generator.generateKeyPair();
        } catch (Exception ex) {
            throw new RuntimeException("create pare key failed. " + ex);
        }
    }

    /**
     * Returns the stored private key for alias, or generates a new pair when the alias is missing.
     */
    public final PrivateKey getPrivateKey(String alias) {
        try {
            PrivateKey key;

            if (this.ks.containsAlias(alias)) {
                key = (PrivateKey) this.ks.getKey(alias, null);
            } else {
                KeyPair pair = generateAliasKeyPair(alias);
                key = pair.getPrivate();
            }
            return key;
        } catch (Exception ex) {
            throw new RuntimeException("Unable Private Key. " + ex);
        }
    }

    /**
     * The public key is taken from the certificate that the keystore stores with the pair; a
     * missing alias gets a new pair first, as in getPrivateKey.
     */
    public final PublicKey getPublicKey(String alias) {
        try {
            PublicKey key;
            if (this.ks.containsAlias(alias)) {
                Certificate cert = this.ks.getCertificate(alias);
                key = cert.getPublicKey();
            } else {
                KeyPair pair = generateAliasKeyPair(alias);
                key = pair.getPublic();
            }
            return key;
        } catch (Exception ex) {
            throw new RuntimeException("Unable Public Key. " + ex);
        }
    }

    /**
     * Uses OAEP with a SHA-256 digest and SHA-1 for MGF1; decryptWithAlias builds the same spec,
     * and the two must match or unwrapping fails on padding.
     */
    public final byte[] encryptWithAlias(String alias, byte[] plain) {
        try {
            Cipher cipher = Cipher.getInstance(this.vault == VAULT_VERSION_23
                    ? "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
                    : "RSA/ECB/PKCS1Padding");
            OAEPParameterSpec spec = new OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    new MGF1ParameterSpec("SHA-1"),
                    PSource.PSpecified.DEFAULT);
            cipher.init(Cipher.ENCRYPT_MODE, this.getPublicKey(alias), spec);
            return cipher.doFinal(plain);
        } catch (Exception ex) {
            throw new RuntimeException("Encryption failed. " + ex);
        }
    }

    /**
     * Keeps the original exception as the cause, which the constructor's catch inspects to tell a
     * padding or key error from other failures.
     */
    public final byte[] decryptWithAlias(String alias, byte[] encrypted) {
        try {
            Cipher cipher = Cipher.getInstance(this.vault == VAULT_VERSION_23
                    ? "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
                    : "RSA/ECB/PKCS1Padding");
            OAEPParameterSpec spec = new OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    new MGF1ParameterSpec("SHA-1"),
                    PSource.PSpecified.DEFAULT);
            cipher.init(Cipher.DECRYPT_MODE, this.getPrivateKey(alias), spec);
            return cipher.doFinal(encrypted);
        } catch (Exception ex) {
            throw new RuntimeException("Decryption failed. " + ex, ex);
        }
    }

    /**
     * Legacy generation path: only setup errors are wrapped, while exceptions from generateKeyPair
     * pass through unchanged.
     */
    public final KeyPair generateKeyPair(Context context, String alias) {
        KeyPairGenerator generator;
        try {
            generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            generator.initialize(this.buildKeyPairSpec(context, alias));
        } catch (Exception ex) {
            throw new RuntimeException("create pare key failed. " + ex);
        }
        return generator.generateKeyPair();
    }

    /**
     * Uses the same alias as the OAEP wrap key; in the constructor initKeyStore has already
     * created it, so the existing pair is returned.
     */
    public final PrivateKey getMasterPrivateKey(Context context) {
        try {
            PrivateKey key;
            if (this.ks.containsAlias(ALIAS_ENCRYPT_KEY)) {
                key = (PrivateKey) this.ks.getKey(ALIAS_ENCRYPT_KEY, null);
            } else {
                KeyPair pair = generateKeyPair(context, ALIAS_ENCRYPT_KEY);
                key = pair.getPrivate();
            }
            return key;

        } catch (Exception ex) {
            throw new RuntimeException("Unable Private Key. " + ex);
        }
    }

    /**
     * Unwraps the older-format entry with PKCS#1 whatever vault says, keeping the cause on failure
     * for the constructor's check.
     */
    public final byte[] decryptWithMasterKey(Context context, byte[] result) {
        try {
            Cipher rsaCipher;
            rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.DECRYPT_MODE, this.getMasterPrivateKey(context));
            return rsaCipher.doFinal(result);
        } catch (Exception ex) {
            throw new RuntimeException("Decryption failed. " + ex, ex);
        }
    }

    /**
     * load(null) must happen before the KeyStore can be queried; both aliases are then created if
     * missing, and calling this again replaces ks with a freshly loaded instance.
     */
    public final void initKeyStore() {
        try {
            this.ks = KeyStore.getInstance("AndroidKeyStore");
            this.ks.load(null);
            if (!this.ks.containsAlias(ALIAS_ENCRYPT_KEY)) {
                KeyPair pair = this.generateAliasKeyPair(ALIAS_ENCRYPT_KEY);
            }

            if (!this.ks.containsAlias(ALIAS_ENCRYPT_IV)) {
                KeyPair pair = this.generateAliasKeyPair(ALIAS_ENCRYPT_IV);
            }
        } catch (Exception ex) {
            ex.toString();
            throw new RuntimeException("Unable Prepare key. " + ex);
        }
    }
}
