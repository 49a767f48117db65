package com.jallevel.util.collections;

/**
 * A map based on two keys - think of it a bit like a two-dimensional array
 * but with its "indexers" as two keys instead of integer indices.
 * <p>
 * It is, of course, perfectly possible to create a map whose values are
 * maps, and keys the other key needed in the pair but it's irritating 
 * when and when not checking whether components exist. This defines the
 * operations required to represent the two pairs, and the implementation
 * is left to classes implementing this interface.
 *
 * @param <K1> the first key type.
 * @param <K2> the second key type.
 * @param <V> the value type.
 */
public interface TwoKeyMap<K1, K2, V> {

	/**
	 * Places the given value into this map corresponding to the given
	 * keys.
	 * 
	 * @param key1 the first key.
	 * @param key2 the second key.
	 * @param value the value to store.
	 */
	public void put(K1 key1, K2 key2, V value);
	
	/**
	 * Returns the value stored corresponding to the given key.
	 * 
	 * @param key1 the first key.
	 * @param key2 the second key.
	 * 
	 * @return the value associated with the key pair.
	 */
	public V get(K1 key1, K2 key2);
	
	/**
	 * Returns <code>true</code> if the both keys exist in the map.
	 * 
	 * @param key1 the first key.
	 * @param key2 the second key.
	 * 
	 * @return <code>true</code> if both keys exist.
	 */
	public boolean containsKeys(K1 key1, K2 key2);
	
	/**
	 * Clears all entries.
	 */
	public void clear();
}
