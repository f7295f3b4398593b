package com.Brinetor.ligavenezolanadefutbol.app;

import android.app.ListActivity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a table fetched as a JSON array from url, one row per element in the array's order; pos is
 * shown as sent, never computed or sorted here.
 */
public class TablaAcumulada extends ListActivity {

	//create constants to read
	
	private static final String TAG_PJ = "PJ";
	private static final String TAG_PG = "PG";
	private static final String TAG_PE = "PE";
	private static final String TAG_PP = "PP";
	private static final String TAG_GA = "GA";
	private static final String TAG_GE = "GE";
	/**
	 * The JSON key is "DF"; it is read, stored and bound to R.id.df under that value.
	 */
	private static final String TAG_DG = "DF";
	private static final String TAG_PTOS = "Ptos";
	private static final String TAG_POS = "pos";
	private static final String TAG_EQUIPO = "nombre";
	
	//Create a variable to store info before to display it
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
	private Context context;
	
	//make the hostname variable
     private static String url = "http://ligadatos.example/tablaacumulada.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Window features must be requested before setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.tabla);
	    new GetJSONActivity(this).execute();
	}
	
	// make a async task in backgroud for the activity
	private class GetJSONActivity extends AsyncTask <String, Void, String>{

		//List activity to use the context on AndroidListView
		private ListActivity activity;
		
		//constructor to take the activity in the backgound
		public GetJSONActivity(ListActivity activity){
			this.activity = activity;
			context = activity;
		}
		
		
		@Override
		protected String doInBackground(String... arg0) {
			
			// Get the json from the page
			JSONParser jParser = new JSONParser();
			// Network access must stay off the UI thread, which is why this runs in the task.
			JSONArray json = jParser.GetJSONfromUrl(url);
			
			//making a loop to read the json, stopping at the first bad entry
			for(int i = 0 ; i < json.length() ; i++){
				try
				{
					// All ten keys are read before the map is built, so an entry missing one adds
					// no partial row.
					JSONObject c = json.getJSONObject(i);
						
					//make the variables to catch the info of the JsonFile
					String vequipo = c.getString(TAG_EQUIPO);
					String vpj = c.getString(TAG_PJ);
					String vpg = c.getString(TAG_PG);
					String vpe = c.getString(TAG_PE);
					String vpp = c.getString(TAG_PP);
					String vga = c.getString(TAG_GA);
					String vge = c.getString(TAG_GE);
					String vdg = c.getString(TAG_DG);
					String vptos = c.getString(TAG_PTOS);
					String vpos = c.getString(TAG_POS);
					
					//create a Hashmap
					HashMap<String, String> map = new HashMap<String , String >();
					
					//adding each child nod to hashmap
					
					map.put(TAG_EQUIPO,vequipo);
					map.put(TAG_PJ,vpj);
					map.put(TAG_PG,vpg);
					map.put(TAG_PE,vpe);
					map.put(TAG_PP,vpp);
					map.put(TAG_GA,vga);
					map.put(TAG_GE,vge);
					map.put(TAG_DG,vdg);
					map.put(TAG_PTOS,vptos);
					map.put(TAG_POS,vpos);
					
					//adding Hashmap in Arraylist to show in the list
					
					jsonlist.add(map);
				}
					catch (JSONException e) {
					e.printStackTrace();
					// Rows added before the bad entry stay in jsonlist and are still shown; later
					// entries are dropped.
					return "Error creando variables";
				}
			}			
			// An empty array also ends here, leaving the table empty.
			return "Exito";
		}
		
		/**
		 * Runs on the UI thread; the adapter is set on either outcome, and a failure shows in a toast.
		 */
		@Override
		protected void onPostExecute(String success){
			
			//display the list with de jsonlist and show in a list view			
			ListAdapter adapter = new SimpleAdapter(context, jsonlist, R.layout.tabla_items, new String[] {TAG_POS, TAG_EQUIPO, TAG_PJ, TAG_PG, TAG_PE, TAG_PP, TAG_GA, TAG_GE, TAG_DG, TAG_PTOS},
					new int[] { R.id.pos, R.id.equipo, R.id.pj, R.id.pg, R.id.pe, R.id.pp, R.id.ga, R.id.ge, R.id.df, R.id.ptos});
			// Keys and view ids above pair by position, so both arrays must keep the same order
			// and length.
			setListAdapter(adapter);
			if (!success.equals("Exito")) {
				Toast.makeText(context, success, Toast.LENGTH_LONG).show();
			}
		
			//getting listView
			getListView();
			}
		}

}
