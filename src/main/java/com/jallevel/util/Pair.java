package com.jallevel.util;

/**
 * Object to group two objects together.
 * @param <T1> Type of object in the first position in the pair.
 * @param <T2> Type of object in the second position in the pair.
 * 
 */
public class Pair<T1, T2> {
	public final T1 v1;
	public final T2 v2;
	public Pair(T1 v1, T2 v2)
	{
		// Rejecting nulls lets hashCode and equals dereference both values unchecked.
		if (v1==null || v2==null) throw new IllegalArgumentException("Pair cannot accept null objects");
		this.v1 = v1;
		this.v2 = v2;
	}
	
	public int hashCode()
	{
		// XOR gives (a, b) and (b, a) the same hash, and gives 0 when the two hashes match.
		return v1.hashCode() ^ v2.hashCode();
	}
	
	public boolean equals(Object other)
	{
		boolean result = false;
		// Exact class match, so subclass instances never equal a plain Pair.
		if (other != null && other.getClass() == getClass())
		{
			Pair<?,?> that = (Pair<?,?>)other;
			result = v1.equals(that.v1) && v2.equals(that.v2);
		}
		return result;
	}
}
