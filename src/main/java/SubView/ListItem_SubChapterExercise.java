package SubView;

import android.content.Context;

import com.cp.chujikjsw_inpacket.Data.CataLogData;

import java.util.List;

/**
 * The section rows of SubChapterExercise, shown as ListItem_ChapterExercise shows chapters.
 */
public class ListItem_SubChapterExercise extends ListItem_ChapterExercise {

	/**
	 * Adds nothing, so section rows are built exactly as chapter rows are.
	 */
	public ListItem_SubChapterExercise(Context context, int resource, List<CataLogData> objects) {
		super(context, resource, objects);
	}
}
