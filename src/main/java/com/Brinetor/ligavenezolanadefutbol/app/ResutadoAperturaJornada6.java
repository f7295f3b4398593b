/*
 * Shows one round's match list. onCreate sets up an untitled fullscreen window with the torneo
 * layout and starts GetJSONActivity, whose doInBackground turns each object of the JSON array
 * fetched from url into an eight-key map in jsonlist. onPostExecute then runs on the UI thread,
 * binds jsonlist to resultado_items rows and shows a toast unless the background step returned
 * "Exito".
 */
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
 * Fetches the objects at url in the background and lists one row per object.
 */
public class ResutadoAperturaJornada6 extends ListActivity {
	private Context context;
	private static String url = "http://resultados.example/aperturajornada6.php";
	
	/**
	 * Each TAG is both the field read from every JSON object and the map key SimpleAdapter looks
	 * up, so changing one value changes the expected server field and the row binding together.
	 */
	private static final String TAG_EQUIPO1 = "nombre1";
	private static final String TAG_EQUIPO2 = "nombre2";
	private static final String TAG_SEDE = "localia";
	private static final String TAG_FECHA_NUMERO = "fecha";
	private static final String TAG_DIA = "dia";
	private static final String TAG_GOL1 = "gol1";
	private static final String TAG_GOL2 = "gol2";
	private static final String TAG_HORA = "hora";
	
	/**
	 * Only doInBackground writes it and only onPostExecute, which runs afterwards, reads it. Each
	 * activity instance has its own list, so a recreated screen starts empty and loads again.
	 */
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList <HashMap<String, String>>();

	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must precede setContentView; requesting a window feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// ListActivity requires this layout to contain a ListView with id android:id/list.
		setContentView(R.layout.torneo);	
		GetJSONActivity getJSONActivity = new GetJSONActivity(this);
		getJSONActivity.execute();	
	}
	
	private class GetJSONActivity extends AsyncTask<String, Void,String> {

		private ListActivity activity;

		public GetJSONActivity (ListActivity activity) {
			this.activity = activity;
			// Set before execute(), so onPostExecute always has a context for the adapter.
			context = activity;
		}

		/**
		 * Runs off the UI thread and only fills jsonlist; onPostExecute reads it later on the UI
		 * thread.
		 */
		@Override
		protected String doInBackground(final String... args) {
			JSONParser jParser = new JSONParser();

			// getting a JSONArray
			JSONArray json = jParser.GetJSONfromUrl(url);

			// Example: three complete objects give three rows in array order and "Exito"; an empty
			// array skips the loop, giving an empty list and no toast.
			for (int i = 0; i < json.length(); i++) {
				try {

					JSONObject c = json.getJSONObject(i);

					// variables para almacenar los datos
					String equipo1 = c.getString(TAG_EQUIPO1);
					String equipo2 = c.getString(TAG_EQUIPO2);
					String fecha = c.getString(TAG_FECHA_NUMERO);
					String hora = c.getString(TAG_HORA);					
					String sede = c.getString(TAG_SEDE);
					String dia = c.getString(TAG_DIA);
					// getString converts non-string values, so a numeric gol1 of 2 is stored as
					// "2".
					String gol1 = c.getString(TAG_GOL1);
					String gol2 = c.getString(TAG_GOL2);					

					// para la lista las creo...
					HashMap<String, String> map = new HashMap<String, String>();

					map.put(TAG_EQUIPO1, equipo1);
					map.put(TAG_EQUIPO2, equipo2);
					map.put(TAG_FECHA_NUMERO, fecha);
					map.put(TAG_HORA, hora);
					map.put(TAG_SEDE, sede);
					map.put(TAG_DIA, dia);
					map.put(TAG_GOL1, gol1);
					map.put(TAG_GOL2, gol2);

					// agrego el hash a jsonlist
					jsonlist.add(map);
				} catch (JSONException e) {
					// A missing or null field makes getString throw, ending the loop; rows added
					// before it stay and are still shown.
					String respuesta="Error creando variables";
					e.printStackTrace();
					return respuesta;
				}
				
			}

			// onPostExecute compares against this exact literal; changing it on one side only
			// makes every load show a toast.
			String respuesta="Exito";
			return respuesta;
		}

		
		protected void onPostExecute(final String result) {

	     

			// Keys and view ids pair by position, eight each; reorder both together or values land
			// in the wrong views.
			ListAdapter adapter = new SimpleAdapter(context,jsonlist, R.layout.resultado_items,
		     	new String[] { 
		     		TAG_EQUIPO1, TAG_EQUIPO2, TAG_FECHA_NUMERO, TAG_HORA, TAG_SEDE, TAG_DIA, TAG_GOL1, TAG_GOL2 }, 
		     	new int[] { R.id.equipo, R.id.equipo2, R.id.fecha_numerica, R.id.hora, R.id.sede, R.id.dia, R.id.gol1, R.id.gol2 });
		     		     
		     // actualizando listview
		     setListAdapter(adapter);		    
		     if (!result.equals("Exito")) {
		     	Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		     }
		     getListView();
		}
	}
}
