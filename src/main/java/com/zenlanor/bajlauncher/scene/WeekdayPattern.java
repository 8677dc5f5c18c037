/*
 * A week held as a seven-character string, one character per day from Sunday at index 0 to
 * Saturday at index 6, compared by that string and printed as the names of days marked '1'.
 */
package com.zenlanor.bajlauncher.scene;

import android.text.TextUtils;

import java.util.HashMap;

public class WeekdayPattern
{
	private static HashMap DAY_NAMES = new HashMap(7);
	static {
		DAY_NAMES.put(0, "SUN");
		DAY_NAMES.put(1, "MON");
		DAY_NAMES.put(2, "TUE");
		DAY_NAMES.put(3, "WED");
		DAY_NAMES.put(4, "THR");
		DAY_NAMES.put(5, "FRI");
		DAY_NAMES.put(6, "SAT");
	}

	
	private static boolean assertionDisabled;
	public String bits;
	
	static {
		assertionDisabled = !WeekdayPattern.class.desiredAssertionStatus();
	}
	
	public WeekdayPattern(String pattern)
    {
        // Empty or wrong-length patterns fail only with assertions enabled; with them off any
        // string is stored as is.
        if(!assertionDisabled && TextUtils.isEmpty(pattern))
            throw new AssertionError();
        if(!assertionDisabled && pattern.length() != 7)
            throw new AssertionError();
        else
        {
            bits = pattern;
            return;
        }
    }
	
	@Override
	public boolean equals(Object obj)
    {
        if(obj == this)
        {
        	return true;
        } else if(!(obj instanceof WeekdayPattern))
        {
        	return false;
        } else {
        	WeekdayPattern other = (WeekdayPattern)obj;
        	return TextUtils.equals(bits, other.bits);
        }

    }
	
	@Override
	public int hashCode()
	{
		return bits.hashCode();
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		char chars[] = bits.toCharArray();
		int j;
		for(j = 0; j < chars.length; j++)
		{
			if(chars[j] == '1')
			{
				// Only '1' marks a day: "0100010" prints "MON FRI ", each name followed by a
				// space.
				builder.append((String)DAY_NAMES.get(Integer.valueOf(j)));
				builder.append(" ");
            }
		}
		return builder.toString();
    }
	
}
