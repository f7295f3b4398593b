/*
 * Downloads a JSON array of matches on a background thread, turns each element into a map of six
 * strings, and shows the maps as rows of a full-screen list. onCreate sets the layout and starts
 * the inner task. doInBackground fills the shared jsonlist and returns a status string.
 * onPostExecute then binds jsonlist to the list on the UI thread and shows a toast unless the
 * status is the success value.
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

public class ClausuraJornada7 extends ListActivity {

	private static String url = "http://partidos.example/clausurajornada7.php";

	private static final String TAG_EQUIPO1 = "equipo1";
	private static final String TAG_EQUIPO2 = "equipo2";
	private static final String TAG_FECHA_NUMERO = "fecha_numero";
	private static final String TAG_HORA = "hora";
	/**
	 * Each object is read under the key localia, and the same constant is the map key and the
	 * adapter key, so all three stay in step.
	 */
	private static final String TAG_SEDE = "localia";
	private static final String TAG_DIA = "dia";

	/**
	 * Filled in doInBackground and read in onPostExecute; AsyncTask runs the latter only after the
	 * former returns.
	 */
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android refuses window features once content is
		// set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.torneo);
		new GetJSONActivity(ClausuraJornada7.this)
				.execute(new String[]{});

	}

	private class GetJSONActivity extends AsyncTask<String, Void, String> {
		private ListActivity activity;

		public GetJSONActivity(ListActivity activity) {
			this.activity = activity;
			context = activity;

		}

		@Override
		protected String doInBackground(String... params) {

			JSONParser jParser = new JSONParser();

			// Getting JSON from URL
			JSONArray json = jParser.GetJSONfromUrl(url);
			// The first element that lacks one of the six keys ends the loop through the catch,
			// and rows added before it remain. For example, if element 2 has no hora, elements 0
			// and 1 are shown together with the error toast.
			for (int i = 0; i < json.length(); i++) {
				try {
					JSONObject c = json.getJSONObject(i);
					// Storing JSON item in a Variable

					String equipo1 = c.getString(TAG_EQUIPO1);
					String equipo2 = c.getString(TAG_EQUIPO2);
					String fecha_numero = c.getString(TAG_FECHA_NUMERO);
					String hora = c.getString(TAG_HORA);
					String sede = c.getString(TAG_SEDE);
					String dia = c.getString(TAG_DIA);

					// Adding value HashMap key => value

					HashMap<String, String> map = new HashMap<String, String>();
					map.put(TAG_EQUIPO1, equipo1);
					map.put(TAG_EQUIPO2, equipo2);
					map.put(TAG_FECHA_NUMERO, fecha_numero);
					map.put(TAG_HORA, hora);
					map.put(TAG_SEDE, sede);
					map.put(TAG_DIA, dia);


					jsonlist.add(map);

				} catch (JSONException e) {
					e.printStackTrace();
					return "Error creando variables";
				}
			}
			return "Exito";

		}

		@Override
		protected void onPostExecute(String result) {

			// The key and id arrays pair by position: equipo1 fills R.id.equipo, fecha_numero
			// fills R.id.fecha_numerica, and so on until dia fills R.id.dia.
			ListAdapter adapter = new SimpleAdapter(context, jsonlist,
					R.layout.torneo_items, new String[] { TAG_EQUIPO1, TAG_EQUIPO2,TAG_FECHA_NUMERO,TAG_HORA, TAG_SEDE, TAG_DIA},
                    new int[] {R.id.equipo, R.id.equipo2, R.id.fecha_numerica, R.id.hora, R.id.sede,R.id.dia });
			setListAdapter(adapter);
			if (!result.equals("Exito")) {
				Toast.makeText(context, result, Toast.LENGTH_LONG).show();
			}

			getListView();


		}

	}
}
