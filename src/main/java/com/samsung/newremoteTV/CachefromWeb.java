/*
 * Bounded in-memory bitmap cache keyed by URL strings. A hashtable holds the bitmaps, and a
 * parallel list records the order in which keys were inserted. Once 150 entries are stored, each
 * new insert first evicts the oldest key. purge recycles every stored bitmap and resets both
 * structures and the counter.
 */
package com.samsung.newremoteTV;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Hashtable;

public class CachefromWeb {
	
	private Hashtable<String, Bitmap> _imageCache	= new Hashtable<String, Bitmap>();
	private ArrayList<String> 		 _index			= new ArrayList<String>();
	private int 					_maxsize		= 150;
	private final static	int 	CACHE_MAX_SIZE 	= 150;
	private int 					_size			= 0;
	
	public int get_size() {
		return _size;
	}
	public Bitmap get_imagefromCache(String key){
		return _imageCache.get(key);
	}
	public void add_imagetoCache(String key, Bitmap bitmap){
		if (key == null || bitmap == null)
			return;
		if (_size < _maxsize) {
			_size++;
			_imageCache.put(key, bitmap);
			_index.add(key);
		} else {
			// When the cache is full, index 0 holds the oldest insert. It is removed from both the
			// table and the order list before the new entry is appended, so the size stays at 150.
			_imageCache.remove(_index.get(0));
			_index.remove(_index.get(0));
			_imageCache.put(key, bitmap);
			_index.add(key);
		}
	}
	public boolean contains(String key) {
		return _imageCache.containsKey(key);
	}
	public void purge() {
		// Recycling frees each bitmap's pixel memory, so a bitmap handed out earlier by
		// get_imagefromCache can no longer be drawn after a purge.
		for(String iter : _imageCache.keySet())
			_imageCache.get(iter).recycle();
		_imageCache.clear();
		_index.clear();
		_size = 0;
	}
	
}
