/*
 * Downloads the results of one round and displays them as list rows. onCreate goes full-screen,
 * loads the layout and starts a background task. The task's worker step converts the JSON array
 * into jsonlist, one map per match. Its main-thread step builds a SimpleAdapter over that list and
 * toasts any failure message.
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

public class ResutadoClausuraJornada13 extends ListActivity {

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to precede setContentView; requesting a feature after content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// ListActivity needs a ListView with id android.R.id.list in this layout to take the
		// adapter.
		setContentView(R.layout.torneo);

		// onCreate finishes before the data arrives; the rows are bound later in onPostExecute.
		new GetJSONActivity(this).execute();
	}

	private class GetJSONActivity extends AsyncTask<String, Void, String> {

		private ListActivity activity;

		public GetJSONActivity(ListActivity activity) {
			this.activity = activity;
			// Sets the outer context used to build the adapter and the toast after loading.
			context = activity;
		}

		@Override
		protected String doInBackground(String... args) {
			JSONArray json;

			JSONParser jParser = new JSONParser();

			// getting JSON string from URL
			json = jParser.GetJSONfromUrl(url);
			for (int i = 0; i < json.length(); i++) {
				try {
					JSONObject temp = json.getJSONObject(i);

					// Storing each json item in variable
					String equipo_1 = temp.getString(TAG_EQUIPO1);
					String equipo_2 = temp.getString(TAG_EQUIPO2);
					String fecha_numero = temp.getString(TAG_FECHA_NUMERO);
					String hora = temp.getString(TAG_HORA);
					String sede = temp.getString(TAG_SEDE);
					String dia = temp.getString(TAG_DIA);
					String gol1 = temp.getString(TAG_GOL1);
					String gol2 = temp.getString(TAG_GOL2);

					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => item
					map.put(TAG_EQUIPO1, equipo_1);
					map.put(TAG_EQUIPO2, equipo_2);
					map.put(TAG_FECHA_NUMERO, fecha_numero);
					map.put(TAG_HORA, hora);
					map.put(TAG_SEDE, sede);
					map.put(TAG_DIA, dia);
					map.put(TAG_GOL1, gol1);
					map.put(TAG_GOL2, gol2);

					jsonlist.add(map);

				} catch (JSONException e) {
					e.printStackTrace();
					// With 5 elements and the 3rd lacking dia, parsing stops here and 2 rows stay
					// in jsonlist.
					return "Error creando variables";
				}
			}
			return "Exito";
		}

		@Override
		protected void onPostExecute(String result) {
			// Keys and view ids line up by index, so TAG_DIA goes to R.id.dia and TAG_GOL2 to
			// R.id.gol2.
			ListAdapter adapter = new SimpleAdapter(context, jsonlist,
					R.layout.resultado_items, new String[] { TAG_EQUIPO1,
							TAG_EQUIPO2, TAG_FECHA_NUMERO, TAG_HORA,
							TAG_SEDE, TAG_DIA, TAG_GOL1, TAG_GOL2},
					new int[] { R.id.equipo, R.id.equipo2, R.id.fecha_numerica,
							R.id.hora, R.id.sede, R.id.dia, R.id.gol1, R.id.gol2});

			// updating listview
			setListAdapter(adapter);
			// Runs after setListAdapter, so a failure still shows whatever rows were parsed.
			if (!result.equals("Exito")) {
				Toast.makeText(context, result, Toast.LENGTH_LONG).show();
			}
			getListView();
		}
	}

	// url onde se almacena el JSON en el servidor
	private static String url = "http://resultados.example/clausurajornada13.php";

	// JSON Node Names
	private static final String TAG_EQUIPO1 = "nombre1";
	private static final String TAG_EQUIPO2 = "nombre2";
	private static final String TAG_FECHA_NUMERO = "fecha";
	private static final String TAG_HORA = "hora";
	private static final String TAG_SEDE = "localia";
	private static final String TAG_DIA = "dia";
	private static final String TAG_GOL1 = "gol1";
	private static final String TAG_GOL2 = "gol2";

	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
}
