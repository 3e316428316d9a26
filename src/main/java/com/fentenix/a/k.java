package com.fentenix.a;

/**
 * Mobile network operator, from the MCC+MNC code of a network or SIM.
 */
public enum k {
	CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM, UNKNOWN;

	public static k a(String mccMnc) {
		if (mccMnc != null) {
			if (mccMnc.equals("46000") || mccMnc.equals("46002") || mccMnc.equals("46004")
					|| mccMnc.equals("46007") || mccMnc.equals("46008")) {
				return CHINA_MOBILE;
			}
			if (mccMnc.equals("46001") || mccMnc.equals("46006") || mccMnc.equals("46009")) {
				return CHINA_UNICOM;
			}
			if (mccMnc.equals("46003") || mccMnc.equals("46005") || mccMnc.equals("46011")) {
				return CHINA_TELECOM;
			}
		}
		return UNKNOWN;
	}
}
