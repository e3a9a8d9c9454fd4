# Pins resource ids: pass 1 lists what the res define; pass 2 pins those that the checked-in R.java names to its values, and one entry of every other type at a free type id
set -e
T=target; RJ=src/main/java/com/tallaria/huiben/R.java  # the checked-in R
rm -rf $T/pin $T/pin1; mkdir -p $T/pin/values $T/pin1
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -J $T/pin1 --output-text-symbols $T/pin1 >/dev/null
python3 - $RJ $T/pin1/R.txt $T/pin/values/public.xml <<'PY'
import re, sys, glob
rj, rtxt, out = sys.argv[1:]
given = {}
for t, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', open(rj).read(), re.S):
    if t != 'styleable':
        for n, v in re.findall(r'public static final int (\w+) = (\d+);', body):
            given[(t, n)] = int(v)
have = {}
for l in open(rtxt):
    p = l.split()
    if p[0] == 'int' and p[1] != 'styleable':
        have.setdefault(p[1], []).append(p[2])
slot = {t: v >> 16 & 0xff for (t, n), v in given.items()}
free = [i for i in range(2, 0x40) if i not in slot.values()]
styles = {m.replace('.', '_'): m for f in glob.glob('src/main/res/values*/*.xml') for m in re.findall(r'<style name="([^"]+)"', open(f).read())}
lines = []
for t, names in have.items():
    pinned = [(n, given[(t, n)]) for n in names if (t, n) in given]
    if not pinned:
        s = slot.get(t) or free.pop(0)
        taken = {v & 0xffff for (gt, gn), v in given.items() if gt == t}
        pinned = [(names[0], 0x7f000000 | s << 16 | min(set(range(len(taken) + 1)) - taken))]
    for n, v in pinned:
        lines.append(f'<public type="{t}" name="{styles.get(n, n) if t == "style" else n}" id="0x{v:08x}"/>')
declared = {m for f in glob.glob('src/main/res/values*/*.xml') + glob.glob('target/aar-x/*/res/values*/*.xml') for m in re.findall(r'<item (?:type="id" name|name)="([^"]+)"(?: type="id")?', open(f).read())}
lines += [f'<item type="id" name="{n}"/>' for t, names in have.items() if t == 'id' for n in names if (t, n) in given and n not in declared]
open(out, 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
PY
