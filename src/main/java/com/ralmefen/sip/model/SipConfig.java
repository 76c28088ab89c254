/*
 * Serializable bundle of two CA file paths and a user-agent base string, passed to the service
 * inside a start intent.
 */
package com.ralmefen.sip.model;

import java.io.Serializable;

/**
 * Serializable so it can travel as an intent extra; the service reads it back with
 * getSerializableExtra.
 */
public class SipConfig implements Serializable {

	private String ralmefenCaPath;

	private String fgIntercomCertCaPath;

	private String userAgentBase;

	public SipConfig(String ralmefenCaPath, String fgIntercomCertCaPath, String userAgentBase) {
		this.ralmefenCaPath = ralmefenCaPath;
		this.fgIntercomCertCaPath = fgIntercomCertCaPath;
		this.userAgentBase = userAgentBase;
	}

	public String getRalmefenCaPath() {
		return ralmefenCaPath;
	}

	public String getFgIntercomCertCaPath() {
		return fgIntercomCertCaPath;
	}

	public String getUserAgentBase() {
		return userAgentBase;
	}

}
