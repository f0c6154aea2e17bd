package com.torvovan.acidrain.enums;

/**
 * The server internals' package versions that VersionBridge has handlers for.
 */
public enum NmsVersion {
	
	/**
	 * Names must equal the upper-cased server package version, such as V1_8_R3.
	 */
	V1_7_R1,
	V1_7_R2,
	V1_7_R3,
	V1_7_R4,
	V1_8_R1,
	V1_8_R2,
	V1_8_R3,
	V1_9_R1,
	V1_9_R2,
	V1_10_R1,
	V1_11_R1;
	
}
