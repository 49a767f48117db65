package com.jallevel.util.collections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A TwoKeyMap held as a map of maps. Both keys may be null. Writes copy the maps they change and
 * publish them through a volatile field, so get is safe during a concurrent put.
 */
public class NestedHashMapTwoKeyMap<K1, K2, V> implements TwoKeyMap<K1, K2, V> {
	private volatile Map<K1, Map<K2, V>> maps = Collections.emptyMap();

	@Override
	public synchronized void put(K1 key1, K2 key2, V value) {
		Map<K1, Map<K2, V>> newMaps = new HashMap<K1, Map<K2, V>>(maps);
		Map<K2, V> inner = newMaps.get(key1);
		inner = inner == null ? new HashMap<K2, V>() : new HashMap<K2, V>(inner);
		inner.put(key2, value);
		newMaps.put(key1, inner);
		maps = newMaps;
	}

	@Override
	public V get(K1 key1, K2 key2) {
		Map<K2, V> inner = maps.get(key1);
		return inner == null ? null : inner.get(key2);
	}

	@Override
	public boolean containsKeys(K1 key1, K2 key2) {
		Map<K2, V> inner = maps.get(key1);
		return inner != null && inner.containsKey(key2);
	}

	@Override
	public synchronized void clear() {
		maps = Collections.emptyMap();
	}
}
