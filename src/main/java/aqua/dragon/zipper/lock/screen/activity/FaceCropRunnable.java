package aqua.dragon.zipper.lock.screen.activity;

import android.widget.Toast;

class FaceCropRunnable implements Runnable {

	final FaceDetectCropTask task;

	FaceCropRunnable(FaceDetectCropTask task) {
		this.task = task;
	}

	@Override
	public void run() {
        // Set before cropping so the activity knows whether several areas follow.
        task.cropActivity.multipleFaces = task.faceCount > 1;
        // Crop to each detected face, or to the center if none was found
        if (task.faceCount > 0) {
            for (int i = 0; i < task.faceCount; i++) {

                task.cropToFace(task.faces[i]);

            }
        } else {
            task.cropCenter();
        }

        task.cropActivity.imageView.invalidate();

        // A single crop area gets selected right away
        if (task.cropActivity.imageView.cropAreas.size() == 1) {

            task.cropActivity.selectedArea = task.cropActivity.imageView.cropAreas.get(0);
            task.cropActivity.selectedArea.setFocused(true);
        }

        if (task.faceCount > 1) {
            Toast.makeText(task.cropActivity, "Multi face crop help",
                    Toast.LENGTH_SHORT).show();

        }
	}
}
