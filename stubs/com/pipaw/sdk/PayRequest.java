// Stand-in for the Pipaw SDK's payment request (not part of this project): the merchant sign is the
// lower-case hex MD5 of the values in the order of the setters below, followed by the merchant's key.
package com.pipaw.sdk;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PayRequest {
	private String merchantId;
	private String merchantAppId;
	private String appId;
	private String payerId;
	private String isPipawId;
	private String exOrderNo;
	private String subject;
	private String price;
	private String extraParam;
	private String merchantSign;

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantAppId(String merchantAppId) {
		this.merchantAppId = merchantAppId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	public void setIsPipawId(String isPipawId) {
		this.isPipawId = isPipawId;
	}

	public void setExOrderNo(String exOrderNo) {
		this.exOrderNo = exOrderNo;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setExtraParam(String extraParam) {
		this.extraParam = extraParam;
	}

	public void setMerchantSign(String merchantSign) {
		this.merchantSign = merchantSign;
	}

	boolean isSignedWith(String key) {
		String text = merchantId + merchantAppId + appId + payerId + isPipawId + exOrderNo + subject + price
				+ extraParam + key;
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest)).equals(merchantSign);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
