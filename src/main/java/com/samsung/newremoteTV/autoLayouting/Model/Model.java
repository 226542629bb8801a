/*
 * Base for remote layouts: subclasses fill two tables mapping integer positions to ItemDescription
 * entries, one for the main association and one for hotkeys, and supply gesture behaviour. The
 * base keeps the tab order, the layout resources in the order the full view is filled, a device
 * type and a filled flag. Parceling writes the two int arrays with their lengths, then each table
 * as a count, its keys and its descriptions. The device type and the filled flag are not parceled,
 * so a rebuilt model has -100 and false.
 */
package com.samsung.newremoteTV.autoLayouting.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.newremoteTV.R;
import com.samsung.newremoteTV.autoLayouting.ItemDescription;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class Model implements Parcelable{

	/**
	 * Tab ids 0 to 4 fill tab_order; NO_TAB at -1 lies outside that range.
	 */
	public static final int TAB_CH_VOL = 0;
	public static final int TAB_FULL = 1;
	public static final int TAB_NAVIGATION = 2;
	public static final int TAB_PROG = 3;
	public static final int TAB_PLAYBACK = 4;
	
	public static final int NO_TAB=-1;
	
	protected Hashtable<Integer, ItemDescription> _associationTable;
	protected Hashtable<Integer, ItemDescription> _hotkeysTable;
    private int _deviceType = -100;
    protected boolean _filled;
    /**
     * The default shows three tabs. This matches active_tab_count, which is private and has no
     * setter here, so get_tab_count stays 3.
     */
    protected int[] tab_order = new int[] { TAB_CH_VOL, TAB_FULL,
			TAB_NAVIGATION };
    public static final int OTHER_FEATURE_2NDTV = 1;

    /**
     * getFillOrder returns this array itself, so a caller that changes it changes the model's fill
     * order.
     */
    protected int[] full_view_order = new int[] { R.layout.full_a,
			R.layout.full_b, R.layout.three_buttons_2_element,
			R.layout.full_c, R.layout.color_buttons_element,
			R.layout.three_buttons_3_element, R.layout.playback_element };
    
public int[] getFillOrder(){
    	return full_view_order;
    }
    
    private int active_tab_count = 3; 
    
    public int[] get_tab_order() {
		return tab_order;
	}

	public int get_tab_count(){
    	return active_tab_count;
    }
    
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Each array is prefixed with its length so readFromParcel knows how many ints to take.
		parcel.writeInt(tab_order.length);
		for (int elem : tab_order) {
			parcel.writeInt(elem);
		}
		parcel.writeInt(full_view_order.length);
		for (int elem : full_view_order) {
			parcel.writeInt(elem);
		}
		// Same key-run-then-value-run format as the command table in ItemDescription; a null or
		// empty table writes 0.
		if(_associationTable != null)
		{
			parcel.writeInt(_associationTable.size());
			Enumeration<Integer> e=_associationTable.keys();
			
			 while(e.hasMoreElements()) {
		            parcel.writeInt(e.nextElement());
		        }
			 Enumeration<ItemDescription> ee=_associationTable.elements();
			 while(ee.hasMoreElements()) {
				 parcel.writeParcelable(ee.nextElement(), i);
			        }
		}
		else
		{
			parcel.writeInt(0);
		}
		if(_hotkeysTable != null)
		{
			parcel.writeInt(_hotkeysTable.size());
			Enumeration<Integer> e = _hotkeysTable.keys();
			
			 while(e.hasMoreElements()) {
		            parcel.writeInt(e.nextElement());
		        }
			 Enumeration<ItemDescription> ee = _hotkeysTable.elements();
			 while(ee.hasMoreElements()) {
				 parcel.writeParcelable((Parcelable) ee.nextElement(), i);
			        }
		}
		else
		{
			parcel.writeInt(0);
		}
	}

	public void readFromParcel(Parcel parcel) {
		// tab_order is filled in place and keeps its existing array, while full_view_order is
		// replaced by a new array of the read length.
		int length = parcel.readInt();
		for (int iter = 0; iter < length; iter++) {
			tab_order[iter] = parcel.readInt();
		}
		length = parcel.readInt();
		full_view_order = new int[length];
		for (int iter = 0; iter < length; iter++) {
			full_view_order[iter] = parcel.readInt();
		}

        	int size = parcel.readInt(); //возьмем первый int из посылки

        // A zero count leaves the table unbuilt, so it stays null in a model made by the Parcel
        // constructor.
        if(size != 0)
        {
	    	_associationTable = new Hashtable<Integer, ItemDescription>();//объявление списка
	    	//создаём массивы из полей класса описания
	    	Integer[] tmp_str = new Integer[size]; //объявление массива
	        ItemDescription[] tmp_rem = new ItemDescription[size]; 
	        
	    	for (int iter = 0;iter < size;iter++){
	    		tmp_str[iter] = parcel.readInt();
	    		}
	    	for (int iter = 0;iter < size;iter++){
	    		tmp_rem[iter] = parcel.readParcelable(ItemDescription.class.getClassLoader());
	    		_associationTable.put(tmp_str[iter],tmp_rem[iter]);//запишем данные из массивов в список
	    		}
        }
        
    	 size = parcel.readInt(); //возьмем первый int из посылки

	        if(size != 0)
	        {
	        		_hotkeysTable = new Hashtable <Integer, ItemDescription>();//объявление списка
		        	Integer[] tmp_str = new Integer[size]; //объявление массива
		            ItemDescription[] tmp_rem = new ItemDescription[size]; 
		            
		        	for (int iter = 0;iter < size;iter++){
		        		tmp_str[iter] = parcel.readInt();
		        		}
		        	for (int iter = 0;iter < size;iter++){
		        		tmp_rem[iter] = parcel.readParcelable(ItemDescription.class.getClassLoader());
		        		_hotkeysTable.put(tmp_str[iter],tmp_rem[iter]);
		        		}
	        }
	    	
	}
    
    public Hashtable<Integer,ItemDescription> get_associationTable() {
		return _associationTable;
	}
	public void set_associationTable(Hashtable<Integer,ItemDescription> _associationTable) {
		this._associationTable = _associationTable;
	}
	public void set_hotkeysTable(Hashtable<Integer,ItemDescription> _hotkeysTable) {
		this._hotkeysTable = _hotkeysTable;
	}
	public Hashtable<Integer,ItemDescription> get_hotkeysTable() {
		return _hotkeysTable;
	}
	@Override
    public int describeContents() {
        return 0;
    }
    
    public int get_deviceType() {
		return _deviceType;
	}


	public void set_deviceType(int _deviceType) {
		this._deviceType = _deviceType;
	}

    public Model(Parcel in)
    {
        // Model's field initializers have already run at this point, so tab_order exists when
        // readFromParcel fills it.
        readFromParcel(in);
        
	}
    public Model()
    {
	}
    
    public abstract void fill();
    public abstract void fillwithOhterFeature(int otherFeature);
    public abstract Hashtable<String, REMOCONCODE> getGestureBehavior();
    
    public int get_textId(int pos)
    {
        // Requires the association table to be set. Example: with {2→entry whose first text id is
        // 7}, position 2 gives 7 and position 3 gives 0.
        return _associationTable.containsKey(pos)?_associationTable.get(pos).get_firstTextId():0;
    }
    public int get_imageId(int pos)
    {
        return _associationTable.containsKey(pos)?_associationTable.get(pos).get_firstImageId():0;
    }
    public String toString()
    {
    	// Uses the runtime subclass name, so each concrete model identifies itself without
    	// overriding this.
    	return this.getClass().getSimpleName();
    }
    
    public boolean isFilled(){
    	return _filled;
    }
}
