/*
 * Stores and looks up downloaded FileNode records through an ORMLite Dao that is fetched once from
 * DatabaseHelper, behind a lazily created process-wide singleton. Each operation catches
 * SQLException, prints it and returns a fallback value instead of throwing, so callers can only
 * detect failure through those fallback values.
 */
package com.obririx.utils.database.dao;

import android.content.Context;

import com.obririx.entity.FileNode;
import com.obririx.utils.database.DatabaseHelper;
import com.obririx.utils.database.impl.FileNodeImpl;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FileNodeDao implements FileNodeImpl {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static FileNodeDao instance;

	private Dao<FileNode, Integer> dao;
	private Context mContext;
	private DatabaseHelper mHelper;

	/**
	 * Fetches the Dao once, and every method below reuses it; getInstance is the intended entry
	 * point.
	 */
	protected FileNodeDao(Context context) {
		mContext = context;
		try {
			mHelper = DatabaseHelper.getHelper(mContext);
			dao = mHelper.getDao(FileNode.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creation is double-checked under the class lock, and only the context passed on the very
	 * first call is kept; contexts passed later are ignored.
	 */
	public static FileNodeDao getInstance(Context context) {
		if (instance == null) {
			synchronized (FileNodeDao.class) {
				if (instance == null) {
					instance = new FileNodeDao(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void insert(ArrayList<FileNode> beanArrayList) {
		try {
			dao.create(beanArrayList);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void insert(FileNode bean) {
		try {
			dao.create(bean);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queries every row whose name column equals the argument and deletes them one at a time; if
	 * nothing matches, nothing is deleted.
	 */
	@Override
	public void delete(String name) {
		try {
			ArrayList<FileNode> result = (ArrayList<FileNode>) dao.queryForEq("name", name);
			if (result != null) {
				for (FileNode bean : result) {
					dao.delete(bean);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every row with no condition and returns how many were removed, or -1 if the delete
	 * throws.
	 */
	@Override
	public int deleteAll() {
		int i = -1;
		try {
			i = dao.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return i;
	}

	@Override
	public List<FileNode> queryByListType(String type) {
		// Starts as an empty list, so a query that throws yields an empty result rather than null.
		List<FileNode> result = new ArrayList<FileNode>();
		try {
			result = dao.queryForEq("listType", type);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public ArrayList<FileNode> queryAll() {
		// Unlike queryByListType, a query that throws leaves this null.
		ArrayList<FileNode> result = null;
		try {
			result = (ArrayList<FileNode>) dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Matches on downFilePath alone, so any stored row with the same path counts as a hit; a query
	 * that throws reports false.
	 */
	@Override
	public boolean fileExists(FileNode fileNode) {
		try {
			List<FileNode> result = dao.queryForEq("downFilePath", fileNode.downFilePath);
			return result.size()>=1 ? true:false;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

}
