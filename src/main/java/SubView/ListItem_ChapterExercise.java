package SubView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cp.chujikjsw_inpacket.Data.CataLogData;
import com.cp.chujikjsw_inpacket.R;

import java.util.List;

/**
 * One row per catalog: its name and question count, with the catalog's Pk as the row's tag.
 */
public class ListItem_ChapterExercise extends ArrayAdapter<CataLogData> {

	/**
	 * True in the review screens, where the count is of questions left to review.
	 */
	public boolean is_fuxi = false;

	int resource;

	public ListItem_ChapterExercise(Context context, int resource, List<CataLogData> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as it is, so every text and the tag below must be set again, or
		// the row would keep its earlier catalog's values.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		CataLogData data = getItem(position);

		((TextView) view.findViewById(R.id.text_title)).setText(data.Name);
		((TextView) view.findViewById(R.id.text_sub_title)).setText(is_fuxi ? "剩余 "
				+ data.QuestionSum + " 题待复习" : "共 " + data.QuestionSum + " 题");
		// ChapterExercise reads this tag to know which catalog was tapped. A row without it would
		// throw there.
		view.setTag(data.Pk);

		return view;
	}
}
