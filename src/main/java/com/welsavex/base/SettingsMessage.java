/*
 * Holds settings fields in a lite message whose single default instance is created and registered
 * in the static block. Each static setter stores its value and raises its own bit in bitField0_,
 * so the bit field records which fields were assigned. dynamicMethod answers the base class's
 * requests according to an int code.
 */
package com.welsavex.base;

public final class SettingsMessage extends GeneratedMessageLite {

	private static final SettingsMessage DEFAULT_INSTANCE;

	static {
		SettingsMessage settingsMessage = new SettingsMessage();
		DEFAULT_INSTANCE = settingsMessage;
		GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
	}

	/**
	 * Presence bits: name 1, label 2, requestUrl 4, sizeLevel 8, startTime 0x10, endTime 0x20,
	 * enabled 0x40, qualityLevel 0x80, retryCount 0x100, configVersion 0x200. For example, setting
	 * sizeLevel and then retryCount leaves 0x108.
	 */
	private int bitField0_;

	private long startTime;

	private String name_ = "";
	private String label_ = "";
	private boolean enabled;
	private int sizeLevel;

	private String requestUrl = "";


	private long endTime;
	private long configVersion;

	private int qualityLevel;
	private int retryCount;


	public static void setQualityLevel(SettingsMessage settingsMessage, int i) {
		settingsMessage.bitField0_ |= 0x80;
		settingsMessage.qualityLevel = i;
	}

	public static void setRetryCount(SettingsMessage settingsMessage, int i) {
		settingsMessage.bitField0_ |= 0x100;
		settingsMessage.retryCount = i;
	}

	public static void setSizeLevel(SettingsMessage settingsMessage, int i) {
		settingsMessage.bitField0_ |= 8;
		settingsMessage.sizeLevel = i;
	}


	public static void setStartTime(SettingsMessage settingsMessage, long j) {
		settingsMessage.bitField0_ |= 0x10;
		settingsMessage.startTime = j;
	}

	public static void setEndTime(SettingsMessage settingsMessage, long endTimestamp) {
		settingsMessage.bitField0_ |= 0x20;
		settingsMessage.endTime = endTimestamp;
	}


	/**
	 * Always writes the same fixed value; the caller cannot choose it.
	 */
	public static void setConfigVersion(SettingsMessage settingsMessage) {
		settingsMessage.bitField0_ |= 0x200;
		settingsMessage.configVersion = 772604006L;
	}

	public static void setRequestUrl(SettingsMessage destination, String requestUrl) {
		// getClass() throws a NullPointerException for a null URL before any field changes.
		requestUrl.getClass();
		destination.bitField0_ |= 4;
		destination.requestUrl = requestUrl;
	}

	/**
	 * Although it stores false, this marks enabled as assigned by raising bit 0x40. clearName
	 * likewise raises bit 1 while storing an empty name.
	 */
	public static void clearEnabled(SettingsMessage destination) {
		destination.bitField0_ |= 0x40;
		destination.enabled = false;
	}


	public static void clearName(SettingsMessage settingsMessage) {
		settingsMessage.bitField0_ |= 1;
		settingsMessage.name_ = "";
	}

	public static void setLabel(SettingsMessage settingsMessage, String label) {
		settingsMessage.bitField0_ |= 2;
		settingsMessage.label_ = label;
	}


	public static SettingsMessageBuilder newBuilder() {
		return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	/**
	 * Code 1 returns the byte 1, 3 the message info, 4 a fresh instance, 5 a builder over the
	 * default instance, and 6 the default instance. Code 2 and any other code throw a
	 * NullPointerException through throw null.
	 */
	@Override
	public final Object dynamicMethod(int methodToInvoke) {
		int i = methodToInvoke - 1;
		if (i == 0) {
			return (byte) 1;
		}
		if (i == 2) {
			Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};

			SettingsMessage defaultInstance = DEFAULT_INSTANCE;
			return new RawMessageInfo(defaultInstance, "", objects);
		}
		if (i == 3) {
			return new SettingsMessage();
		}
		if (i == 4) {
			return new SettingsMessageBuilder(DEFAULT_INSTANCE);
		}
		if (i != 5) {
			throw null;
		}
		return DEFAULT_INSTANCE;
	}

}
