/*
 * An empty public class with only a no-argument constructor.
 */
package com.syvonia.photo.resizer;

public class DataBindingInfo{
	public DataBindingInfo() {
	}

}
