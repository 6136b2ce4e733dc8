// Stands in for the framework's "AndroidKeyStore" JCA provider: RSA key pairs from the spec, kept in memory by alias.
// A pair made from a KeyGenParameterSpec decrypts only with the paddings that the spec allows, as the keystore's do.
package keystore;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory AndroidKeyStore");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyPairGenerator.RSA", PairGenerator.class.getName());
        put("Cipher.RSA", RestrictedCipher.class.getName());
    }

    /** Registers the provider as the framework does at process start (replacing one from another sandbox). */
    public static void install() {
        Provider current = Security.getProvider(NAME);
        if (current == null || current.getClass() != AndroidKeyStoreProvider.class) {
            Security.removeProvider(NAME);
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    private static final class Entry {
        final KeyPair pair;
        final Date created = new Date();

        Entry(KeyPair pair) {
            this.pair = pair;
        }
    }

    /** The public key of an entry, as its certificate carries it. */
    private static final class KeyCertificate extends Certificate {
        private final PublicKey key;

        KeyCertificate(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            // Gives the public key's X.509 SubjectPublicKeyInfo bytes, not a DER certificate as
            // Android's keystore does, so a CertificateFactory cannot parse them.
            return key.getEncoded();
        }

        /**
         * Always throws, so no chain from this store verifies, whereas the self-signed certificate
         * Android's keystore makes for a new pair verifies with its own public key.
         */
        @Override
        public void verify(PublicKey key) throws CertificateException {
            throw new CertificateException("not signed");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) throws CertificateException {
            throw new CertificateException("not signed");
        }

        @Override
        public String toString() {
            return "KeyCertificate " + key;
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }
    }

    /** A private key that only this provider's cipher takes, with the paddings it may be used with. */
    private static final class RestrictedKey implements PrivateKey {
        final PrivateKey key;
        final String[] paddings;

        RestrictedKey(PrivateKey key, String[] paddings) {
            this.key = key;
            this.paddings = paddings;
        }

        @Override
        public String getAlgorithm() {
            return key.getAlgorithm();
        }

        @Override
        public String getFormat() {
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }

    /** RSA with a restricted key: refuses a padding that the key does not allow, else runs the platform's cipher. */
    public static final class RestrictedCipher extends CipherSpi {
        private String mode = "ECB";
        private String padding = "PKCS1Padding";
        private Cipher cipher;

        @Override
        protected void engineSetMode(String mode) {
            this.mode = mode;
        }

        @Override
        protected void engineSetPadding(String padding) throws NoSuchPaddingException {
            this.padding = padding;
        }

        @Override
        protected int engineGetBlockSize() {
            return 0;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return null;
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return cipher == null ? null : cipher.getParameters();
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            try {
                engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
            } catch (InvalidAlgorithmParameterException e) {
                throw new InvalidKeyException(e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            if (!(key instanceof RestrictedKey)) {
                throw new InvalidKeyException("not a keystore key");
            }
            RestrictedKey restricted = (RestrictedKey) key;
            boolean allowed = false;
            for (String p : restricted.paddings) {
                // The match is by prefix after "PADDING" is dropped, so an allowed "OAEPPadding"
                // lets "OAEPWithSHA-256AndMGF1Padding" through whatever its digest, while
                // Android's keystore also checks the key's allowed digests.
                allowed |= padding.toUpperCase().startsWith(p.toUpperCase().replace("PADDING", ""));
            }
            if (!allowed) {
                throw new InvalidKeyException("Incompatible padding mode " + padding + ", key allows "
                        + Arrays.toString(restricted.paddings));
            }
            try {
                cipher = Cipher.getInstance("RSA/" + mode + "/" + padding);
            } catch (GeneralSecurityException e) {
                throw new InvalidKeyException(e);
            }
            cipher.init(opmode, restricted.key, params, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException {
            // Android's keystore cipher takes AlgorithmParameters such as OAEP parameters, but
            // this one always throws.
            throw new InvalidKeyException("parameters are given as a spec");
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return cipher.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException {
            return cipher.update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
                throws IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }

    public static final class PairGenerator extends KeyPairGeneratorSpi {
        private String alias;
        private String[] paddings;
        private int keySize = 2048;

        @Override
        public void initialize(int keySize, SecureRandom random) {
            this.keySize = keySize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            int size;
            // Only alias, size and encryption paddings are read; the spec's purposes, digests,
            // validity and user-authentication rules are not enforced here, unlike Android's
            // keystore.
            if (params instanceof KeyGenParameterSpec) {
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
                size = ((KeyGenParameterSpec) params).getKeySize();
                paddings = ((KeyGenParameterSpec) params).getEncryptionPaddings();
            } else if (params instanceof KeyPairGeneratorSpec) {
                alias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
                size = ((KeyPairGeneratorSpec) params).getKeySize();
            } else {
                throw new InvalidAlgorithmParameterException("unsupported spec " + params);
            }
            if (size > 0) {
                keySize = size;
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(keySize);
                KeyPair pair = generator.generateKeyPair();
                // Only a KeyGenParameterSpec supplies paddings; otherwise the private key stays
                // the plain generated RSA key, whose encoding is readable, unlike a private key
                // from Android's keystore, whose getEncoded gives null.
                if (paddings != null) {
                    pair = new KeyPair(pair.getPublic(), new RestrictedKey(pair.getPrivate(), paddings));
                }
                ENTRIES.put(alias, new Entry(pair));
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : new KeyCertificate(entry.pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            throw new KeyStoreException("keys are made by the generator only");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
                throws KeyStoreException {
            throw new KeyStoreException("keys are made by the generator only");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert)
                throws KeyStoreException {
            throw new KeyStoreException("keys are made by the generator only");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, Entry> e : ENTRIES.entrySet()) {
                if (e.getValue().pair.getPublic().equals(cert.getPublicKey())) {
                    return e.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("kept in memory only");
        }

        /**
         * Takes any stream and password, while Android's keystore accepts only a null stream here.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
