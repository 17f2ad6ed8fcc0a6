/*
 * Declares a key-wrapping strategy. init receives a String and an Android Context. wrap and unwrap
 * each take a MiscHelpers, an int, a KeyStore.Entry and a byte array, and return a byte array.
 * getAlgorithm reports a name. The throws clauses pass JCA and javax.crypto failures, such as an
 * invalid key or bad padding, directly to the caller.
 */
package com.welsavex.base;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateNotYetValidException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface KeyWrapper {
	byte[] wrap(MiscHelpers miscHelpers, int str, KeyStore.Entry entry, byte[] pair) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CertificateNotYetValidException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
	void init(MiscHelpers miscHelpers, String str, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;
	byte[] unwrap(MiscHelpers miscHelpers, int str, KeyStore.Entry entry, byte[] pair) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
	String getAlgorithm();
}
