/*
 * Serializable award parsed from a JSON object. The constructor walks every member and takes code,
 * description and amount only when they have the expected JSON type, ignoring other names and
 * mismatched types. Fields left unset keep their placeholder strings and a zero amount.
 */
package unnamed;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;

public class PassportActivationAward implements Serializable
{
	static final long serialVersionUID = 5896543L;

	private String mCode = "#CODE#";
	private String mContent = "#CONTENT#";
	private int mAmount = 0;

	public PassportActivationAward(final JsonObject jsonObject)
	{
		// If a name appears more than once, the last value with a matching type wins.
		for (JsonObject.Member member : jsonObject)
		{
			final JsonValue value = member.getValue();
			switch (member.getName())
			{
				case "code":
					if (value.isString())
					{
						mCode = value.asString();
					}
					break;
				// The JSON key "description" fills the content field.
				case "description":
					if (value.isString())
					{
						mContent = value.asString();
					}
					break;
				case "amount":
					if (value.isNumber())
					{
						// Converted through AttributeUtils.toNumber, then narrowed to int with
						// intValue.
						mAmount = AttributeUtils.toNumber(value).intValue();
					}
					break;
			}
		}
	}

	public int getAmount()
	{
		return mAmount;
	}
	public String getCode()
	{
		return mCode;
	}
	public String getContent()
	{
		return mContent;
	}

	@Override
	public String toString()
	{
		return "[UWPassportActivationAward] \n"
			+ "\tCode: " + mCode + "\n"
			+"\tContent: " + mContent + "\n"
			+"\tAmount: " + mAmount;
	}
}
