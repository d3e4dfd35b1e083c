/*
 * A JSONObject subtype that adds no members of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {}
