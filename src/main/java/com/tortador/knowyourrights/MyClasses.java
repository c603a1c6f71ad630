package com.tortador.knowyourrights;

/** Values handed from the launcher to the screens it starts. */
public class MyClasses {
	/** Position of the page title picked in the launcher; the page screens load that page. */
	public static int resultcode;
}
