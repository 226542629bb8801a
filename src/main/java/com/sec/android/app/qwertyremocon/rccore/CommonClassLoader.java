/*
 * Resolves class names during unparceling. Any name containing TVINFO, ApiStateData or
 * ParcelRemoconCode is loaded through Class.forName with a fixed fully qualified name, using this
 * class's own defining loader.
 */
package com.sec.android.app.qwertyremocon.rccore;

import com.samsung.newremoteTV.WLog;

public class CommonClassLoader extends ClassLoader
{
    @Override
    protected Class< ? > findClass( String className ) throws ClassNotFoundException
    {
        Class cls = null;

        // Substring match, checked in this order, so any name merely containing a key resolves to
        // that class.
        if ( className.contains( "TVINFO" ) )
        {
        	cls = Class.forName( "com.sec.android.app.qwertyremocon.rccore.TVINFO" );
        }
        else if ( className.contains( "ApiStateData" ) )
        {
        	cls = Class.forName( "com.sec.android.app.qwertyremocon.rccore.ApiStateData" );
        }
        else if ( className.contains( "ParcelRemoconCode" ) )  
        {  
        	cls = Class.forName( "com.sec.android.app.qwertyremocon.rccore.ParcelRemoconCode" );  
        }
        else
        {
        	// Other names are logged and passed to the base findClass, which throws
        	// ClassNotFoundException.
        	WLog.d("classloader", className, false);
        	return super.findClass( className );
        }
        
        return cls;
    }
}
