package com.fenvoza.framework.orm;

import java.util.ArrayList;

/**
 * Stands in for the host platform: the DAOs that a query found.
 */
public class DAOSet<T extends DAO<T>> extends ArrayList<T> {
}
