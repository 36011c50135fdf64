package app.push;

import kdz.yve_2;
import ssg.gvk_2;
import ssg.kfy_2;
import ssg.lhk_2;
import ssg.lom_2;

import java.io.IOException;
import java.util.List;

/**
 * Message carrying a list of topic strings under field 1.
 */
public final class Sub extends kfy_2 {
  public static final gvk_2 ADAPTER = new SubAdapter();

  public final List<String> topic;

  public Sub(List<String> topic, yve_2 unknownFields) {
    super(ADAPTER, unknownFields);
    this.topic = ty.aje_2.aio("topic", topic);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Sub)) return false;
    Sub o = (Sub) other;
    // topic.equals is called without a null check, so this relies on the constructor never leaving
    // topic null.
    return aje().equals(o.aje())
        && topic.equals(o.topic);
  }

  @Override
  public int hashCode() {
    int result = this.mgj;
    if (result == 0) {
      result = aje().hashCode();
      result = result * 37 + topic.hashCode();
      this.mgj = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty topic list prints as "Sub{}", because replace on the empty builder just inserts the
    // prefix.
    if (!topic.isEmpty()) builder.append(", topic=").append(topic);
    return builder.replace(0, 2, "Sub{").append('}').toString();
  }

  private static final class SubAdapter extends gvk_2 {
    public SubAdapter() {
      super(ssg.aje_2.LENGTH_DELIMITED, Sub.class);
    }

    @Override
    public int lhk(Object value) {
      return sizeOf((Sub) value);
    }

    @Override
    public void vni(lom_2 writer, Object value) {
      writeTo(writer, (Sub) value);
    }

    @Override
    public Sub aio(lhk_2 reader) throws IOException {
      Sub.Builder builder = new Sub.Builder();
      long token = reader.kfy();
      for (int tag; (tag = reader.yve()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 entry is appended to the list, so repeated entries build up in arrival
            // order and duplicates are kept.
            builder.topic.add((String) gvk_2.bhv.aio(reader));
            break;
          }
          default: {
            reader.ghb(tag);
          }
        }
      }
      builder.aje(reader.vni(token));
      return builder.build();
    }

    public void writeTo(lom_2 writer, Sub value) {
      // The whole list is written as repeated field 1; an empty list writes no entries for it.
      gvk_2.bhv.smu().yve(writer, 1, value.topic);
      writer.smu(value.aje());
    }

    public int sizeOf(Sub value) {
      return gvk_2.bhv.smu().lom(1, value.topic)
          + value.aje().nsw();
    }
  }

  public static final class Builder extends kfy_2.smu_2 {
    public List<String> topic;

    public Builder() {
      // The builder starts with a list from ty.aje_2.kfy(), so the decoder can add to it at once
      // without a null check.
      this.topic = ty.aje_2.kfy();
    }

    public Builder topic(List<String> topic) {
      // The list is passed to ty.aje_2.smu before being stored; the builder then holds that same
      // list object, not a copy made here.
      ty.aje_2.smu(topic);
      this.topic = topic;
      return this;
    }

    public Sub build() {
      return new Sub(topic, super.aio());
    }
  }
}
