/*
 * Defines a generated message holding one string value. It registers a shared default instance
 * when the class loads, and invokeMethod answers the runtime's numbered requests.
 */
package unnamed;

public final class StringValueMessage extends GeneratedMessage {
	private static final StringValueMessage DEFAULT_INSTANCE;
	private int bitField0;
	private String value = "";

	static {
		StringValueMessage defaultInstance = new StringValueMessage();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessage.registerDefault(StringValueMessage.class, defaultInstance);
	}

	public static void clearValue(StringValueMessage messageBuilder) {
		// Clearing sets presence bit 1 while resetting value to the empty string.
		messageBuilder.bitField0 |= 1;
		messageBuilder.value = "";
	}

	public static StringValueMessageBuilder newBuilder() {
		return (StringValueMessageBuilder)DEFAULT_INSTANCE.newBuilderInstance();
	}

	@Override
	public final Object invokeMethod(int i) {
		// Requests are numbered from 1, and any number not listed throws a NullPointerException
		// through throw null.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
			case 3:
				return new StringValueMessage();
			case 4:
				return new StringValueMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}
