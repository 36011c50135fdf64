/*
 * Describes a status request for one or more securities and holds the StatusData list returned for
 * it. Constructors key idMap by id, build pageId from the ids in input order and default
 * quoteLevel to 3. equals compares pageId only, and copyData moves the infos list between equal
 * streams, which clone relies on.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.StatusData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

public class StatusStream extends DomainModelStream {

	private TreeMap<String,SecuID> idMap;
	private String pageId;
	private List<StatusData> infos;
	private int quoteLevel;

	public StatusStream(SecuID id) {
		this(id, 3);
	}

	public StatusStream(SecuID id, int quoteLevel) {
		idMap = new TreeMap<>();
		// Keying by id keeps one entry per id, and isSingleRequest counts these entries.
		idMap.put( id.getId(), id);
		pageId = id.getId();
		this.quoteLevel = quoteLevel;
	}

	public StatusStream(Collection<? extends SecuID> ids) {
		this(ids, 3);
	}

	public StatusStream(Collection<? extends SecuID> ids, int quoteLevel) {
		idMap = new TreeMap<>();
		StringBuilder builder = new StringBuilder(2000);
		for (SecuID secuID : ids) {
			idMap.put(secuID.getId(), secuID);
			builder.append(secuID.getId());
		}
		this.pageId = builder.toString();
		this.quoteLevel = quoteLevel;
	}

	/**
	 * Used by clone; it keeps the given idMap instead of building a new one, so both streams share
	 * it.
	 */
	private StatusStream(String pageId, TreeMap<String, SecuID> idMap, int quoteLevel) {
		this.idMap = new TreeMap<>();
		this.pageId = pageId;
		this.idMap = idMap;
		this.quoteLevel = quoteLevel;
	}

	@Override
	protected void copyData(DomainModelStream stream) {
		if (!equals(stream))
			return;
		super.copyData(stream);

		StatusStream source = (StatusStream) stream;
		this.infos = source.infos;
	}

	@Override
	public DomainModelStream clone() {
		StatusStream stream = new StatusStream(pageId, idMap, quoteLevel);
		stream.copyData(this);
		return stream;
	}

	@Override
	public boolean equals(DomainModelStream stream) {
		if (this == stream)
			return true;
		if (stream instanceof StatusStream) {
			StatusStream tmpStream = (StatusStream) stream;
			// quoteLevel is not compared, though getKeyValue includes it.
			return pageId.equals(tmpStream.pageId);
		}
		return false;
	}

	public TreeMap<String, SecuID> getIdMap() {
		return idMap;
	}

	public List<StatusData> getInfos() {
		return infos;
	}

	@Override
	public String getKeyValue() {
		return getKeyValue(pageId, quoteLevel);
	}

	public static String getKeyValue(String pageId, int quoteLevel) {
		// For pageId "X" and level 3 this gives "StatusStream->pageId:X:3".
		return "StatusStream" + "->" + "pageId:" + pageId + ":" + quoteLevel;
	}

	public int getQuoteLevel() {
		return quoteLevel;
	}

	public StatusData getSingleInfo() {
		StatusData result = null;
		// Returns null for multi-id requests even when infos holds data.
		if (isSingleRequest()) {
			if (infos != null && infos.size() > 0)
				result = infos.get(0);
		}
		return result;
	}

	public boolean isSingleRequest() {
		return idMap.size() == 1;
	}

	public void setInfos(List<StatusData> infos) {
		this.infos = infos;
	}

}
