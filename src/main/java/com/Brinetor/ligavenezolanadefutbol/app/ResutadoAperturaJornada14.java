/*
 * Loads a JSON array from a fixed URL off the UI thread and shows it as a full-screen list with
 * one row per element. onCreate prepares the window and starts the inner AsyncTask. doInBackground
 * turns each element into a map of eight strings held in jsonlist. onPostExecute then binds that
 * shared list through a SimpleAdapter on the UI thread.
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

public class ResutadoAperturaJornada14 extends ListActivity {

	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();

	private static String url = "http://resultados.example/aperturajornada14.php";
    private static final String TAG_EQUIPO1 = "nombre1";
    private static final String TAG_EQUIPO2 = "nombre2";
    private static final String TAG_SEDE = "localia";
    private static final String TAG_FECHA_NUMERO = "fecha";
    private static final String TAG_HORA = "hora";
    private static final String TAG_DIA = "dia";
    private static final String TAG_GOL1 = "gol1";
    private static final String TAG_GOL2 = "gol2";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A ListActivity needs a ListView with id android.R.id.list in the torneo layout, or
        // setting the content fails at run time.
        setContentView(R.layout.torneo);
        new GetJSONActivity(ResutadoAperturaJornada14.this).execute();
        
    }
    
	private class GetJSONActivity extends AsyncTask<String, Void, String>{

		private ListActivity activity;

		public GetJSONActivity(ListActivity activity){
			this.activity = activity;
			context = activity;
		}

		@Override
		protected String doInBackground(String... wtf_is_this) {
			// Creating JSON Parser instance
			JSONParser jParser = new JSONParser();

			// getting JSON array from URL
			JSONArray Jornadadeljuego = jParser.GetJSONfromUrl(url);

			// An empty array adds no rows yet still returns "Exito".
			for(int i = 0;i<Jornadadeljuego.length();i++){
				
				try{
					// getJSONObject or any getString throws JSONException if the element is not an
					// object or a key is missing.
					JSONObject c = Jornadadeljuego.getJSONObject(i);
					String equipo1 = c.getString(TAG_EQUIPO1);
					String equipo2 = c.getString(TAG_EQUIPO2);
					String fecha = c.getString(TAG_FECHA_NUMERO);
					String hora = c.getString(TAG_HORA);
					String sede = c.getString(TAG_SEDE);
					String dia = c.getString(TAG_DIA);
					String gol1 = c.getString(TAG_GOL1);
					String gol2 = c.getString(TAG_GOL2);

					HashMap<String, String> map = new HashMap<String, String>();
					
					map.put(TAG_EQUIPO1, equipo1);
					map.put(TAG_EQUIPO2, equipo2);
					map.put(TAG_FECHA_NUMERO, fecha);
					map.put(TAG_HORA, hora);
					map.put(TAG_SEDE, sede);
					map.put(TAG_DIA, dia);
					map.put(TAG_GOL1, gol1);
					map.put(TAG_GOL2, gol2);
					jsonlist.add(map);
				} catch (JSONException e) {
					e.printStackTrace();
					// Returning here stops the loop. For example, if the third element lacks
					// "gol1", the first two maps stay in jsonlist and are shown along with this
					// message.
					return "Error creando variables";
				}
			}
			
			return "Exito";
		}

		/**
		 * Whatever rows were parsed get shown, and a result other than "Exito" is also told in a toast.
		 */
		protected void onPostExecute(String result){
			// Keys and view ids pair by position, so TAG_SEDE, the fifth key, fills R.id.sede, the
			// fifth id. Both arrays must keep the same length and order.
			ListAdapter adapter = new SimpleAdapter(context, jsonlist,
					R.layout.resultado_items, new String[] {TAG_EQUIPO1,TAG_EQUIPO2, TAG_FECHA_NUMERO,TAG_HORA,TAG_SEDE,TAG_DIA,TAG_GOL1,TAG_GOL2 }, new int[] {R.id.equipo, R.id.equipo2,R.id.fecha_numerica,R.id.hora, R.id.sede,R.id.dia,R.id.gol1,R.id.gol2 });
 
			activity.setListAdapter(adapter);
			if (!result.equals("Exito")) {
				Toast.makeText(context, result, Toast.LENGTH_LONG).show();
			}
			activity.getListView();
		}
	}
    
  
}
