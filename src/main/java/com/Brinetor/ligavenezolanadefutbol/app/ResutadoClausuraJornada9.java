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
 * Shows one matchday's games, fetched as a JSON array from url, one row per element.
 */
public class ResutadoClausuraJornada9 extends ListActivity {

	//create constants to read
	
	private static final String TAG_FECHA_NUMERO = "fecha";
	private static final String TAG_HORA = "hora";
	private static final String TAG_DIA = "dia";
	private static final String TAG_GOL1 = "gol1";
	private static final String TAG_GOL2 = "gol2";
	private static final String TAG_EQUIPO1 = "nombre1";
	private static final String TAG_EQUIPO2 = "nombre2";
	private static final String TAG_SEDE = "localia";
		
	//Create a variable to store info before to display it
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
	private Context context;
	
	//make the hostname variable
     private static String url = "http://ligadatos.example/clausurajornada9.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Window features must be requested before setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    setContentView(R.layout.torneo);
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
					// All eight keys are read before the map is built, so an entry missing one
					// adds no partial row.
					JSONObject c = json.getJSONObject(i);
						
					//make the variables to catch the info of the JsonFile
					
					String vequipo1 = c.getString(TAG_EQUIPO1);
					String vequipo2 = c.getString(TAG_EQUIPO2);
					String vfecha = c.getString(TAG_FECHA_NUMERO);
					String vhora = c.getString(TAG_HORA);
					String vsede = c.getString(TAG_SEDE);
					String vdia = c.getString(TAG_DIA);
					String vg1 = c.getString(TAG_GOL1);
					String vg2 = c.getString(TAG_GOL2);
					
					//create a Hashmap
					HashMap<String, String> map = new HashMap<String , String >();
					
					//adding each child nod to hashmap
					map.put(TAG_EQUIPO1,vequipo1);
					map.put(TAG_EQUIPO2,vequipo2);
					map.put(TAG_FECHA_NUMERO,vfecha);
					map.put(TAG_HORA,vhora);
					map.put(TAG_SEDE,vsede);
					map.put(TAG_DIA,vdia);
					map.put(TAG_GOL1,vg1);
					map.put(TAG_GOL2,vg2);
					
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
			// An empty array also ends here, leaving the list empty.
			return "Exito";
		}
		
		/**
		 * Runs on the UI thread; the adapter is set on either outcome, and a failure shows in a toast.
		 */
		@Override
		protected void onPostExecute(String success){
			
			//display the list with de jsonlist and show in a list view			
			ListAdapter adapter = new SimpleAdapter(context, jsonlist, R.layout.resultado_items, new String[] {TAG_EQUIPO1, TAG_EQUIPO2, TAG_FECHA_NUMERO, TAG_HORA, TAG_SEDE, TAG_DIA, TAG_GOL1, TAG_GOL2},
					new int[] { R.id.equipo, R.id.equipo2, R.id.fecha_numerica, R.id.hora, R.id.sede, R.id.dia, R.id.gol1, R.id.gol2});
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
