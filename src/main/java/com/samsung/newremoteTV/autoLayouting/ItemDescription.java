/*
 * Describes one laid-out control: up to three text and three image resource ids, an optional
 * command, adapter resource ids for a text list, two optional colours and an optional table of
 * commands keyed by integer. Constructors of growing arity fill more of these fields, and anything
 * not passed stays 0 or null. The object travels between Android components as a Parcelable.
 * writeToParcel and readFromParcel walk the fields in one fixed order, using a 0/1 flag before
 * each nullable integer and before the command, and a count-prefixed run of keys, then values, for
 * the command table.
 */
package com.samsung.newremoteTV.autoLayouting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Enumeration;
import java.util.Hashtable;

public class ItemDescription implements Parcelable{
    /**
     * Flag ints written before each nullable value. The readers test only for the not-null value,
     * so any other flag reads as absent.
     */
    final Integer INTISNULL = 0;
    final Integer INTISNOTNULL = 1;
    final Integer COMMANDISNOTNULL = 1;
    final Integer COMMANDISNULL = 0;
   
    private Integer _firstTextId =0;
    private Integer _secondTextId=0;

    private Integer _firstImageId =0;
    private Integer _secondImageId=0;

    private Command _command = null;
    
    private Integer _textArrayResId=0;
    private Integer _textViewResId=0;
    private Hashtable<Integer,Command> _commandHashtable = null;
    
    /**
     * The colours start null, unlike the ids, so a colour that was never set comes back as 0 after
     * a parcel round trip.
     */
    private Integer _color1=null;
    private Integer _color2 = null;
    /**
     * These are plain ints, so they are boxed when passed to writeNullableInt and never take its
     * null branch.
     */
    private int _thirdImageId= 0;
    private int _thirdTextId = 0;

    /**
     * Fields a constructor does not take keep their defaults: 0 for the ids, and null for the
     * colours and the command table.
     */
    public ItemDescription(Command command,Integer firstTextId , Integer firstImageId)
    {
    	_command = command;
    	_firstTextId = firstTextId;
    	_firstImageId = firstImageId;
    }
    public ItemDescription(Command command,Integer firstTextId , Integer firstImageId, Integer secondImageId)
    {
    	_command = command;
    	_firstTextId = firstTextId;
    	_firstImageId = firstImageId;
    	_secondImageId = secondImageId;
    }
    public ItemDescription(Command command,Integer firstTextId ,Integer secondTextId, Integer firstImageId, Integer secondImageId)
    {
    	_command = command;
    	_firstTextId = firstTextId;
    	_secondTextId = secondTextId;
    	
    	_firstImageId = firstImageId;
    	_secondImageId = secondImageId;
    }
    public ItemDescription(Command command,Integer firstTextId ,Integer secondTextId, Integer firstImageId, Integer secondImageId, int thirdImage)
    {
    	_command = command;
    	_firstTextId = firstTextId;
    	_secondTextId = secondTextId;
    	
    	_firstImageId = firstImageId;
    	_secondImageId = secondImageId;
    	_thirdImageId = thirdImage;
    }
    public ItemDescription(Command command,Integer firstTextId ,Integer secondTextId, Integer thirdTextId, Integer firstImageId, Integer secondImageId, int thirdImage)
    {
    	_command = command;
    	_firstTextId = firstTextId;
    	_secondTextId = secondTextId;
    	_thirdTextId =thirdTextId;

    	_firstImageId = firstImageId;
    	_secondImageId = secondImageId;
    	_thirdImageId = thirdImage;
    }
    
    public Integer get_firstImageId() {
		return _firstImageId;
	}
	public void set_firstImageId(Integer imageId) {
		_firstImageId = imageId;
	}
	public Integer get_secondImageId() {
		return _secondImageId;
	}
	public void set_secondImageId(Integer _secondImageId) {
		this._secondImageId = _secondImageId;
	}
    public Integer get_firstTextId() {
		return _firstTextId;
	}
	public void set_firstTextId(Integer textId) {
		_firstTextId = textId;
	}
	public Integer get_secondTextId() {
		return _secondTextId;
	}
	public void set_secondTextId(Integer _secondTextId) {
		this._secondTextId = _secondTextId;
	}
    public Command get_command() {
		return _command;
	}
	public void set_command(Command _command) {
		this._command = _command;
	}
	public Integer getAdapterTextArrayResId()
    {
    	return _textArrayResId;
    }
    public Integer getAdapterTextViewResId()
    {
    	return _textViewResId;
    }
    public void setAdapterParameters(Integer textArrayResId, Integer textViewResId)
    {
    	_textArrayResId = textArrayResId;
    	_textViewResId = textViewResId;
    }
    /**
     * Returns the stored table itself, so changes made through the returned reference show up in
     * later parcels.
     */
    public Hashtable<Integer, Command> get_commandHashtable()
    {
    	return _commandHashtable;
    }

	public void set_commandHashtable(Hashtable<Integer, Command> _commandHashtable)
	{
		this._commandHashtable = _commandHashtable;
	}
	public void set_color1(Integer color1)
    {
    	_color1 = color1;
    }
    public Integer get_color1()
    {
    	return _color1;
    }
    public void set_color2(Integer color2)
    {
    	_color2 = color2;
    }
    public Integer get_color2()
    {
    	return _color2;
    }
    
	@Override
	public int describeContents() {
		return 0;
	}
	
    /**
     * Android looks up this raw-typed creator by the name CREATOR to rebuild instances through the
     * Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {
                public ItemDescription createFromParcel(Parcel in) {
                    return new ItemDescription(in);
                }
                
                public ItemDescription[] newArray(int size) {
                    return new ItemDescription[size];
                }
            };
            
    public ItemDescription(Parcel in){
        readFromParcel(in);
    }
	
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Write order must match readFromParcel exactly, since a Parcel is read back position by
		// position. A new field has to be added at the same place in both methods.
		writeNullableInt(parcel,_firstTextId);
		writeNullableInt(parcel,_secondTextId);
		writeNullableInt(parcel,_thirdTextId);

		
		writeNullableInt(parcel,_firstImageId);
		writeNullableInt(parcel,_secondImageId);	
		writeNullableInt(parcel,_thirdImageId);

		writeNullableInt(parcel,_textArrayResId);
		writeNullableInt(parcel,_textViewResId);
		writeNullableInt(parcel,_color1);
		writeNullableInt(parcel,_color2);
		
		// The flag lets the reader tell a missing command from a present one before it calls
		// readParcelable.
		if(_command != null )
		{
			parcel.writeInt(COMMANDISNOTNULL);
			parcel.writeParcelable(_command, i);
		}
		else
		{
			parcel.writeInt(COMMANDISNULL);
		}
		
		// Keys and values go as two separate runs, and the reader pairs the n-th key with the n-th
		// command. This relies on keys() and elements() enumerating the unchanged table in the
		// same order. Example: {5→A, 9→B} writes 2, then both keys in enumeration order, then A
		// and B in that same order.
		if(_commandHashtable != null)
		{
			parcel.writeInt(_commandHashtable.size());
			Enumeration<Integer> e=_commandHashtable.keys();
			
			 while(e.hasMoreElements()) {
				 parcel.writeInt(e.nextElement());
		        }
			 Enumeration<Command> ee = _commandHashtable.elements();
			 while(ee.hasMoreElements()) {
				 parcel.writeParcelable(ee.nextElement(), i);
			        }
		}
		else
		{
			// A null table and an empty one both write a size of 0.
			parcel.writeInt(0);
		}
	}
		
    void writeNullableInt(Parcel parcel, Integer number){
    	if(number!=null){
			parcel.writeInt(INTISNOTNULL);
			parcel.writeInt(number);
    	}
    	else{
			parcel.writeInt(INTISNULL);
    	}
    }
    
    // A null value written by writeNullableInt is read back as 0
    Integer readNullableInt(Parcel parcel){
    	// Always consumes the flag, and consumes the value int only when the flag equals
    	// INTISNOTNULL, mirroring writeNullableInt.
    	return parcel.readInt()==INTISNOTNULL?
    			new Integer(parcel.readInt()):new Integer(0);
    }
    
    /**
     * The Parcel must be positioned at data written by writeToParcel. Every scalar field is
     * overwritten, and the command becomes null when its flag is absent.
     */
    public void readFromParcel(Parcel parcel){
		
		_firstTextId = readNullableInt(parcel);
		_secondTextId = readNullableInt(parcel);
		_thirdTextId = readNullableInt(parcel);
		
		_firstImageId = readNullableInt(parcel);
		_secondImageId = readNullableInt(parcel);	
		_thirdImageId = readNullableInt(parcel);

        _textArrayResId = readNullableInt(parcel);
        _textViewResId = readNullableInt(parcel);
        _color1 = readNullableInt(parcel);
        _color2 = readNullableInt(parcel);
        
        if(parcel.readInt() == COMMANDISNOTNULL)
        {
        	_command = parcel.readParcelable(Command.class.getClassLoader());
		}
		else
		{
			_command = null;
		}
        
    	int size = parcel.readInt(); //возьмем первый int из посылки

        // With size 0 no table is built and the field keeps its current value, which is null when
        // reached from the Parcel constructor.
        if(size != 0)
        {
	        _commandHashtable = new Hashtable <Integer,Command>();//объявление списка
	    	Integer[] tmp_str = new Integer[size]; //объявление массива
	        Command[] tmp_rem = new Command[size]; 
	        
	    	// All keys are read first because they precede all commands in the parcel.
	    	for (int iter = 0;iter < size;iter++){
	    		tmp_str[iter] = parcel.readInt();
	    		}
	    	for (int iter = 0;iter < size;iter++){
	    		tmp_rem[iter] = parcel.readParcelable(Command.class.getClassLoader());
	    		_commandHashtable.put(tmp_str[iter], tmp_rem[iter]);
	    		}
        }
    	
    }

    public void setThirdImageId(int thirdImageId_){
    	_thirdImageId = thirdImageId_;
    }
    public int get_thirdImageId() {
		return _thirdImageId;
	}
	public int get_thirdTextId() {
		return _thirdTextId;
	}
	public void setThirdTextId(int thirdTextId_){
    	_thirdTextId = thirdTextId_;
    }

}
